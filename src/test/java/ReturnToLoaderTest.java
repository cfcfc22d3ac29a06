/*
 * Runs the program in its own java process with the parameters the EnLoader passes,
 * fromwhereLoader 0 among them, and checks that it hands straight back: the process ends with
 * status 0 and prints the EnLoader line for exactly these parameters and the program's class name.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;

public class ReturnToLoaderTest {

  @Test(timeout = 60000)
  public void anyOtherStartHandsBackToTheEnLoader() throws Exception {
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    // Both compiled folders are needed so that the child process finds the program and the
    // EnLoader it starts in turn.
    String classpath = new File("target/classes").getAbsolutePath() + File.pathSeparator
      + new File("target/test-classes").getAbsolutePath();
    Process program = new ProcessBuilder(java, "-cp", classpath, "-Dlvl=2", "-Dcase=3", "-Dpage=1", "-Dchoice=4",
      "-DfromwhereLoader=0", "-Dusr=5", "Iprostheto_afero4b").redirectErrorStream(true).start();
    String out = new BufferedReader(new InputStreamReader(program.getInputStream())).lines()
      .collect(Collectors.joining("\n"));
    // The output was read to its end first, so the wait normally returns at once.
    assertTrue(program.waitFor(10, TimeUnit.SECONDS));
    assertEquals(0, program.exitValue());
    assertTrue(out, out.contains("EnLoader lvl=2 case=3 page=1 choice=4 fromwhereLoader=0 usr=5 from=Iprostheto_afero4b"));
  }
}
