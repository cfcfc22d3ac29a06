import java.io.File;

// Where the program's data files lie: under Files/, relative to the working directory.
class DataPaths {

  // The file at path, with its parent folders made so that it can be written.
  public static File getDataFile(String path) {
    File file = new File(path);
    File parent = file.getParentFile();
    if (parent != null) parent.mkdirs();
    return file;
  }
}
