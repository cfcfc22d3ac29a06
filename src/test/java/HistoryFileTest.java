/*
 * Checks that tries and successes written for cases 1 to 4 come back unchanged when read, and that
 * reading when no file is there zeroes the counts and writes four 0,0 lines.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class HistoryFileTest extends RunningProgram {

  @Before
  public void setUp() throws Exception {
    start(9104);
  }

  @Test
  public void writtenCountsComeBackRead() throws Exception {
    for (int i = 1; i < 5; i++) {
      frame.tries[i] = 10 * i;
      frame.successes[i] = i;
    }
    // The written file holds one tries,successes line per case in order.
    frame.writeHistoryFile(5);
    assertEquals(Arrays.asList("10,1", "20,2", "30,3", "40,4"), history());
    for (int i = 1; i < 5; i++) {
      frame.tries[i] = 0;
      frame.successes[i] = 0;
    }
    frame.readHistoryFile();
    for (int i = 1; i < 5; i++) {
      assertEquals(10 * i, frame.tries[i]);
      assertEquals(i, frame.successes[i]);
    }
  }

  @Test
  public void aMissingFileStartsAtZero() throws Exception {
    frame.tries[3] = 7;
    frame.readHistoryFile();
    assertEquals(0, frame.tries[3]);
    assertEquals(Arrays.asList("0,0", "0,0", "0,0", "0,0"), history());
  }
}
