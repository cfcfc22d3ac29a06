import java.io.File;

// Hands the pupil back to the suite's menu program, the EnLoader.
class AppLauncher {

  // Starts the EnLoader as a new java process on this program's classpath, with the same parameters
  // as the same system properties and the returning program's class name, then ends this program.
  public static void returnToEnLoaderAndExit(Class<?> app, int level, int case1, int page, int choice,
      int fromwhereLoader, int userId) throws Exception {
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
      "-Dlvl=" + level, "-Dcase=" + case1, "-Dpage=" + page, "-Dchoice=" + choice,
      "-DfromwhereLoader=" + fromwhereLoader, "-Dusr=" + userId, "EnLoader", app.getName()).inheritIO().start();
    System.exit(0);
  }
}
