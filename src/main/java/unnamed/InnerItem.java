package unnamed;

import java.io.Serializable;

/**
 * What a launch hands on to the opened screen beside its item; the launches so far pass none.
 */
public final class InnerItem implements Serializable {
}
