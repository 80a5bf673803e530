package unnamed;

/**
 * A file to upload: its file name, its bytes, the form field it goes under and its type.
 */
public final class UploadFile {

    final String name;
    final byte[] data;
    final String key;
    final String mime;

    public UploadFile(String name, byte[] data, String key, String mime) {
        this.name = name;
        // The array is kept as passed and not copied, so later changes to it show here.
        this.data = data;
        this.key = key;
        this.mime = mime;
    }
}
