package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An album of the device: its name and its images' ids, each with whether it is picked; index 0
 * of both lists is the camera's cell.
 */
public final class AlbumInfo implements Serializable {

    public String name;
    /**
     * Both lists stay the same length; an image's pick flag sits at its image's index.
     */
    public ArrayList imageIds = new ArrayList();
    public ArrayList selected = new ArrayList();
}
