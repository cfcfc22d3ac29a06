/*
 * Checks the column help on a subtraction that needs a borrow, where the units digit of the first
 * number is smaller than that of the second. The teacher button fills in the borrow itself and
 * then checks the tens digit the pupil types, while the to-write button leaves every box empty for
 * the pupil to fill.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JLabel;

import org.junit.Before;
import org.junit.Test;

public class ColumnMethodTest extends RunningProgram {

  @Before
  public void setUp() throws Exception {
    start(9103);
    // Keeps answering right and drawing again until an exercise needs a borrow.
    playWithBorrowing();
  }

  @Test
  public void teacherShowsTheBorrowThenChecksTheTens() throws Exception {
    press(frame.teacherb);
    waitFor(() -> !frame.wait);
    // The borrow takes one ten from the first number and adds ten to its units, so 52 - 27 shows 4
    // above the tens and 12 above the units.
    assertEquals(Integer.toString(frame.decades1ofOp - 1), frame.textUpdecLabel.getText());
    assertEquals(Integer.toString(frame.monades1ofOp + 10), frame.textUpmonLabel.getText());
    int tens = frame.theRezult / 10;
    click(frame.decOfAddLabel);
    // (tens + 1) % 10 is always a digit other than the right tens, so the box must take the
    // wrong-answer icon, which the right digit then clears.
    type(Integer.toString((tens + 1) % 10));
    assertSame(frame.numberRIcon, frame.decOfAddLabel.getIcon());
    click(frame.decOfAddLabel);
    type(Integer.toString(tens));
    assertNotSame(frame.numberRIcon, frame.decOfAddLabel.getIcon());
  }

  @Test
  public void toWriteChecksTheBorrowBoxes() throws Exception {
    press(frame.towriteb);
    waitFor(() -> !frame.wait);
    assertEquals(Integer.toString(frame.number1ofOp), frame.textdec1lastLabel.getText() + frame.textmon1lastLabel.getText());
    for (JLabel box : new JLabel[] {frame.UpdecLabel, frame.UpmonLabel, frame.decOfAddLabel, frame.monOfAddLabel}) {
      assertTrue(box.getX() > 0);
    }
    for (JLabel text : new JLabel[] {frame.textUpdecLabel, frame.textUpmonLabel, frame.textdecOfAddLabel, frame.textmonOfAddLabel}) {
      assertEquals("", text.getText());
    }
    // The unchanged tens digit counts as wrong here, while the borrowed values decades1ofOp - 1
    // and monades1ofOp + 10 are accepted.
    click(frame.UpdecLabel);
    type(Integer.toString(frame.decades1ofOp));
    assertSame(frame.numberRIcon, frame.UpdecLabel.getIcon());
    click(frame.UpdecLabel);
    type(Integer.toString(frame.decades1ofOp - 1));
    assertNotSame(frame.numberRIcon, frame.UpdecLabel.getIcon());
    click(frame.UpmonLabel);
    type(Integer.toString(frame.monades1ofOp + 10));
    assertNotSame(frame.numberRIcon, frame.UpmonLabel.getIcon());
  }
}
