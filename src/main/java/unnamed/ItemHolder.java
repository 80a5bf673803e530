package unnamed;

/**
 * The delete that succeeded, for RemoveItemTask to take its row off the list.
 */
final class ItemHolder {

    final EditListDeleteTask callback;

    ItemHolder(EditListDeleteTask callback) {
        // Holds only the task; the row to remove is reached through it.
        this.callback = callback;
    }
}
