/*
 * Checks the first screen a pupil sees: its buttons, title and two sound circles are laid out, a
 * click on the first circle turns sound on, and the history buttons show and clear the counts kept
 * for each case. Each test starts a fresh program under usr 9101 with sound switched off.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.JComponent;

import org.junit.Before;
import org.junit.Test;

public class ChoiceScreenTest extends RunningProgram {

  @Before
  public void setUp() throws Exception {
    start(9101);
  }

  @Test
  public void startShowsTheChoiceScreen() {
    for (JComponent c : new JComponent[] {frame.playb, frame.exitb, frame.historyb, frame.newhistoryb,
        frame.TittleLabel, frame.circle1Label, frame.circle2Label}) {
      // A component counts as laid out when it is showing, sits at a non-negative x and has some
      // width.
      assertTrue(c.isShowing() && c.getX() >= 0 && c.getWidth() > 0);
    }
    assertTrue(frame.playb.isEnabled() && frame.historyb.isEnabled());
    assertEquals("SUBTRACTION OF 2- DIGITS NUMBERS", frame.lineofTittleLabel[3].getText());
  }

  @Test
  public void circlesTurnSoundOffAndOn() throws Exception {
    // start already clicked the second circle, so sound begins off with the dot on that circle,
    // and a click on the first circle swaps both icons.
    assertFalse(frame.withsound);
    assertSame(frame.circleWIcon, frame.circle1Label.getIcon());
    assertSame(frame.circledotIcon, frame.circle2Label.getIcon());
    click(frame.circle1Label);
    assertTrue(frame.withsound);
    assertSame(frame.circledotIcon, frame.circle1Label.getIcon());
    assertSame(frame.circleWIcon, frame.circle2Label.getIcon());
  }

  @Test
  public void historyShowsEachSubtractionCase() throws Exception {
    // Each history line is tries,successes for one case. Lines three and four, 4,1 and 2,2, appear
    // in labels 1 and 2 as successes over tries, and each success bar is that fraction of its
    // tries bar: a quarter, then all of it.
    writeHistory("0,0", "0,0", "4,1", "2,2");
    press(frame.historyb);
    assertEquals("1 / 4 ", frame.numsuccessLabel[1].getText());
    assertEquals("2 / 2 ", frame.numsuccessLabel[2].getText());
    assertEquals(frame.triesPanel[1].getWidth() / 4, frame.successPanel[1].getWidth());
    assertEquals(frame.triesPanel[2].getWidth(), frame.successPanel[2].getWidth());
  }

  @Test
  public void clearHistoryResetsTheFile() throws Exception {
    writeHistory("0,0", "0,0", "4,1", "2,2");
    press(frame.newhistoryb);
    // Clearing writes four zero records, and viewing the history afterwards shows 0 / 0 and leaves
    // the file unchanged.
    assertEquals(Arrays.asList("0,0", "0,0", "0,0", "0,0"), history());
    press(frame.historyb);
    assertEquals("0 / 0 ", frame.numsuccessLabel[1].getText());
    assertEquals("0 / 0 ", frame.numsuccessLabel[2].getText());
    assertEquals(Arrays.asList("0,0", "0,0", "0,0", "0,0"), history());
  }
}
