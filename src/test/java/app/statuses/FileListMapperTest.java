package app.statuses;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.*;

public class FileListMapperTest {
    @Test
    public void mapsIndexToTheFileOfTheLiveList() {
        ArrayList files = new ArrayList();
        FileListMapper mapper = new FileListMapper(files);
        files.add(new File("a.jpg"));
        assertEquals(new File("a.jpg"), mapper.apply(0));
        files.add("not a file");
        assertThrows(ClassCastException.class, () -> mapper.apply(1));
    }
}
