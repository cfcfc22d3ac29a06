/*
 * Builds and runs a screen-sized Swing exercise window in which a pupil answers two-digit addition
 * or subtraction problems, either directly or with the help of column-form helper screens. The
 * constructor reads launcher properties, computes scale factors from the screen, loads and scales
 * every image, and builds a table of every two-digit operand pair whose sum stays under 100 or
 * whose difference is positive, sorted into four categories. Button and mouse handlers on the
 * event thread set shared state (selected box, case, wait flag) and start Runnable workers that
 * animate, play clips and judge the answer. Per-category tries and successes are kept in a
 * per-user text file and weight which category is drawn next.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Formatter;
import java.util.Random;
import java.util.Scanner;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.MouseInputAdapter;

/**
 * Frame that is also its own action listener: every button in the window reports to
 * actionPerformed, while the answer boxes, tick labels and sound circles use the inner mouse
 * listener. The fields below are shared between the event thread and the worker Runnables, and
 * wait blocks most input while a worker runs.
 */
class NewFrame extends JFrame implements ActionListener {

  public static final String APP_ID = "Iprostheto_afero4b";

  // Field that owns the current history data file.
  public final HistoryData history = new HistoryData();
  // Reads the user's history file.
  public void readHistoryFile() { history.readhistoryfile(); }
  // Writes the user's history file.
  public void writeHistoryFile(int cnt) { history.writehistoryfile(cnt); }
  
  /**
   * Launcher parameters, read once from system properties and passed back unchanged on every call
   * to AppLauncher.returnToEnLoaderAndExit.
   */
  private final int level;
  private final int case1;
  private final int page;
  private final int choice;
  private final int fromwhereLoader;
  private final int userId;
  /**
   * Relative history path built from the usr property, for example usr=7 gives
   * IData4b/history7.txt; HistoryData prefixes it with Files/ and resolves it through
   * DataPaths.getDataFile.
   */
  String filenameSt;
  private Formatter output; // outputs data to the file
  /**
   * Scale factors from the 1366 by 768 design grid to the real frame size, set by adjustscreen;
   * every position and icon size in this class is multiplied by them.
   */
  float xpixel;
  float ypixel;
  int fontSize;
  /**
   * Output fields of findtheposition; each caller reads them straight after the call, before the
   * next call overwrites them.
   */
  int xpos,ypos,xwidth,yheight;
  /**
   * Output fields of findIconsizes, read by the getScaledInstance calls that follow each call.
   */
  int xIconWidth,yIconHeight;
  /**
   * Frame size in pixels as computed by adjustscreen, also used to split the choice screen into
   * halves and the play screen into wall and floor.
   */
  int screenW,screenH;
  /**
   * Design height over design width, 768/1366, about 0.5622.
   */
  float ratio;

  // History record data
  int[] tries = new int[5]; // tries per case
  /**
   * Indices 1 to 4 match caseofoperation: 1 is addition whose units sum exceeds 9, 2 is any other
   * addition, 3 is subtraction whose first units digit is smaller, 4 is any other subtraction;
   * slot 0 is unused.
   */
  int[] successes = new int[5]; // successes per case
  /**
   * Success ratio per case, between 0 and 1; the value 2 marks a case with no tries, which then
   * gets a fixed share of lottery slots.
   */
  float[] probabilitycorrect = new float[5]; // probability of correct completion per case
  /**
   * Weighted lottery: each slot holds a case number 1 to 4, filled from index 1 up to maxfresh by
   * thenumbersToAdd.
   */
  int[] siratochoice = new int[100]; // cycle of choices
  int number1ofOp,number2ofOp; // numbers to operate
  int monades1ofOp,monades2ofOp; // monades of the numbers
  int decades1ofOp,decades2ofOp; // decades of the numbers
  int theRezult,theAnswer,theMonRezult,theDecRezult,thegivenanswer; // results ...
  /**
   * Indices 1 to 3240 hold the addition pairs and 3241 to 7245 the subtraction pairs; index 0 is
   * unused and the rest of the 10000 slots stay empty.
   */
  int[] number1ofoperation = new int[10000]; // first numbers of all generated operations
  int[] number2ofoperation = new int[10000]; // second numbers of all generated operations
  int[] caseofoperation = new int[10000]; // category of case of each generated operation
  /**
   * Selected answer box: 1 to 4 are the boxes of the teacher screen, 5 to 8 the same boxes on the
   * write screen, 9 the final answer and 0 none.
   */
  int postowrite;  // to determine position to write on  numbers
  int thesiramon,thesiradec; // to determine digits of numbers for the choice of numbers

  int theoperation; // what operation is chosen, + or -
  int sellectedoperation; // for which operation you want exercise to be generated
  /**
   * thedigit[pos][1] and thedigit[pos][2] hold the first and second typed digit of a box, with -1
   * meaning empty; column 0 is unused.
   */
  int[][] thedigit = new int[10][3]; // to store digits of numbers that are given by the pupil
  /**
   * Number of digits currently typed in each box; it never goes above digitsofcase for that box.
   */
  int[] alldigits = new int[10]; // number of digits written
  /**
   * Digit capacity per box: boxes 4, 8 and 9 take two digits and the others one, and box 8 is
   * switched to one digit for periptosi 6 and 8.
   */
  int[] digitsofcase = new int[10]; // digits of each position for each case of exercise
  /**
   * 0 during a plain round, 1 after the teacher demonstration and 2 after the write helper;
   * changeallLabelscolor chooses which boxes to recolour by this value.
   */
  int thepro;   // numbering of teacher actions
  /**
   * 1 to 4 on the teacher screen and 5 to 8 on the write screen; within each group the order is
   * addition with units sum over 9, other addition, subtraction with a smaller first units digit,
   * other subtraction.
   */
  int periptosi;   // what exercise is in
  int theinstruction; // which instructions is sounded
  int fromwhere; // which frame is presented - used to determine which frame will be presented when we exit

  JButton  playb,exitb,exithelpb,homeb,teacherb,towriteb,instructions1b,instructions2b,instructions5b;
  JButton instructions3b,instructions4b;
  JButton historyb,newhistoryb,button[];
  Icon[] IconY,IconR,IconG;
  ImageIcon blueIcon,lightblueIcon,pinkIcon,instructionsIcon,byeIcon,playIcon,homeIcon,exitinstructionsIcon;
  ImageIcon pinakasIcon,tableIcon,flowers1Icon,flowers2Icon,teacherIcon,towriteIcon,equalIcon,plusIcon,minusIcon;
  ImageIcon numberGIcon,numberGlineIcon,numberRIcon,lineIcon,numberWIcon,enterIcon,enter2Icon,speakingIcon,notspeakingIcon;
  ImageIcon circleWIcon,circledotIcon,TittleLabelIcon,TextLabelIcon,infoLabelIcon;
  ImageIcon arcA1Icon,arcA2Icon,arcB1Icon,arcB2Icon,arcC1Icon,arcC2Icon,monadesIcon,decadesIcon,answersPanelIcon;
  ImageIcon acceptIcon,notacceptIcon;
  JLabel explainLabel;
  JPanel explainPanel;
  JLabel info1Label,info2Label,pinakasLabel,table1Label,table2Label,flowers1Label,flowers2Label,TittleLabel;
  JLabel[] lineofTittleLabel;
  JLabel[][] caseLabel;
  JLabel[] numsuccessLabel;
  JLabel num1OfAddLabel,textnum1OfAddLabel; // arithmetic
  JLabel plusOfAddLabel,num2OfAddLabel,textnum2OfAddLabel, equalOfAddLabel,answerOfAddLabel,textanswerOfAddLabel;
  JLabel monOfAddLabel,textmonOfAddLabel,decOfAddLabel,textdecOfAddLabel,UpdecLabel,textUpdecLabel;
  JLabel UpmonLabel,textUpmonLabel;
  JLabel lineLabel,monadesLabel,decadesLabel,givenanswerLabel,textgivenanswerLabel;
  JLabel mon1lastLabel,textmon1lastLabel,mon2lastLabel,textmon2lastLabel,dec1lastLabel,textdec1lastLabel;
  JLabel dec2lastLabel,textdec2lastLabel;
  JLabel plus1lastLabel,plus2lastLabel,plus3lastLabel;
  JLabel baseLabel;
  JLabel[] textlineLabel;
  JLabel circle1Label,circle2Label,arc1Label,arc2Label,arc3Label;
  JLabel[] totalchoiceLabel;
  JLabel[][] texttotalchoiceLabel;
  JLabel speakingLabel, notspeakingLabel;
  JLabel textchooseLabel,textaddLabel,textminusLabel,acceptaddLabel,acceptminusLabel;
  JPanel choosePanel,addPanel,minusPanel,historyPanel,infoPanel,additionPanel,casePanel[],successPanel[];
  JPanel triesPanel[],numsuccessPanel[],backgroundPanel;
  JLabel wallPanelLabel,floorPanelLabel,answersPanelLabel;

  String[] stofposition = new String[10]; // to store what digits are given and where
  boolean hastakenhelp; // if teacher programs are taken
  boolean firsttime; // play instructions only at first time
  /**
   * Set while a worker thread runs; most handlers ignore clicks while it is true, and each worker
   * clears it when it finishes.
   */
  boolean wait; // no button are enabled while executing actions
  boolean towrite; // a help method has been opened
  boolean answerisgiven; // if the final answer is given or not
  boolean teacheracted; // if teacher acted or not
  boolean[] iswrong = new boolean[10]; // to check if the digit written is correct or not
  boolean withsound; // presents text with or without sound
  Scanner input; // reads the history file
  

  /**
   * Builds the whole window once: reads parameters, sizes the frame, fills the operation table,
   * loads the icons, creates and stacks the components, then either shows the choice screen or
   * calls AppLauncher.returnToEnLoaderAndExit at once.
   */
  public NewFrame() {
    
    // Read launcher parameters from system properties.
    level = Integer.parseInt(System.getProperty("lvl", "0"));
    // Each property defaults to 0 when absent; a non-numeric value makes parseInt throw
    // NumberFormatException out of the constructor, so no frame is built.
    case1 = Integer.parseInt(System.getProperty("case", "0"));
    page = Integer.parseInt(System.getProperty("page", "0"));
    choice = Integer.parseInt(System.getProperty("choice", "0"));
    fromwhereLoader = Integer.parseInt(System.getProperty("fromwhereLoader", "0"));
    userId = Integer.parseInt(System.getProperty("usr", "0"));
    filenameSt = "IData4b/history" + Integer.toString(userId) + ".txt"; // name of the history file
    fromwhere = 1; // frame 1  (for screen for choices)
    // Closing is handled only by the listener below, so the window stays open whenever fromwhere
    // is neither 1 nor 2.
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter(){
    public void windowClosing(WindowEvent e){
      // fromwhere is 1 on the choice screen and 2 on the play screen; both values take the same
      // path, and any exception from the launcher call is swallowed.
      switch (fromwhere) {
        // case 0 not aplicable
        case 1 :
          try {AppLauncher.returnToEnLoaderAndExit(Iprostheto_afero4b.class, level ,case1, page, choice, fromwhereLoader, userId);} catch(Exception exc) {}
          break;
        case 2 :
          try {AppLauncher.returnToEnLoaderAndExit(Iprostheto_afero4b.class, level ,case1, page, choice, fromwhereLoader, userId);} catch(Exception exc) {}
          break;

            default :
            }
          }
        });
        // adjustscreen must run before any findIconsizes or findtheposition call, because xpixel
        // and ypixel stay at their default of zero until it sets them.
        ratio = (float) 768.0/(float) 1366.0;
        adjustscreen();

        // digits per position
        digitsofcase[1] = 1 ; digitsofcase[2] = 1 ; digitsofcase[3] = 1 ;
        // Two digits are allowed for the upper units boxes 4 and 8, which may hold values such as
        // 15 or 12, and for the answer box 9; index 0 is unused.
        digitsofcase[4] = 2 ;
        digitsofcase[5] = 1 ; digitsofcase[6] = 1 ; digitsofcase[7] = 1 ;
        digitsofcase[8] = 2 ;
        digitsofcase[9] = 2 ;

        // find all numbers for Summation and table

        int totaloplines = 0;
        // Addition pairs: for first operand i the second runs from 10 up to 99 - i, giving 90 - i
        // pairs, so 80 + 79 + ... + 1 = 3240 entries at indices 1 to 3240.
        for(int i=10;i<100;i++){
          for(int j=10;(i+j)<100;j++){
            int monada1 = i%10; int monada2 = j%10; 
            totaloplines++;
            number1ofoperation[totaloplines] = i;
            number2ofoperation[totaloplines] = j;
            // Example: 47 + 38 has units 7 + 8 = 15, above 9, so category 1; 42 + 35 has units sum
            // 7, so category 2.
            if((monada1+monada2) > 9) {caseofoperation[totaloplines] = 1;} else {caseofoperation[totaloplines] = 2;}
          }
        }

        // Subtraction pairs: for first operand i from 99 down to 11 the second runs from 10 to i -
        // 1, adding i - 10 pairs, so 89 + ... + 1 = 4005 entries at indices 3241 to 7245.
        for(int i=99;i>10;i--){
          for(int j=10;(i-j)>0;j++){
            int monada1 = i%10; int monada2 = j%10; 
            totaloplines++;
            number1ofoperation[totaloplines] = i;
            number2ofoperation[totaloplines] = j;
            // Example: 52 - 27 has units 2 - 7 below zero, so category 3; 58 - 23 is category 4.
            if((monada1-monada2) < 0) {caseofoperation[totaloplines] = 3;} else {caseofoperation[totaloplines] = 4;}
          }
        }

        setVisible(true);
        setSize(screenW,screenH);  // (width,height)
        // With no layout manager every component is placed by setBounds, and hiding is done by
        // moving bounds off screen or shrinking them to zero size.
        setLayout(null);

        int width,height;

        width = 1400; height = 800;
        // findIconsizes stores the scaled size in xIconWidth and yIconHeight, so it must come
        // before each group of getScaledInstance calls that share that size; the order of these
        // blocks matters.
        findIconsizes(width,height);
        String fileSt = "Files/Pic/blue.gif";
        ImageIcon tempIconY = new ImageIcon(fileSt);
        blueIcon = new ImageIcon(tempIconY.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic/lightblue.gif";
        ImageIcon tempIconB = new ImageIcon(fileSt);
        lightblueIcon = new ImageIcon(tempIconB.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic/pink.gif";
        ImageIcon tempIconP = new ImageIcon(fileSt);
        pinkIcon = new ImageIcon(tempIconP.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 1250; height = 350;
        findIconsizes(width,height);
        fileSt = "Files/Pic/pinakas.gif";
        ImageIcon tempIconV = new ImageIcon(fileSt);
        pinakasIcon = new ImageIcon(tempIconV.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 50; height = 50;
        findIconsizes(width,height);
        fileSt = "Files/Pic/teacherb.gif";
        ImageIcon tempIconV1 = new ImageIcon(fileSt);
        teacherIcon = new ImageIcon(tempIconV1.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic/towrite.gif";
        ImageIcon tempIconV2 = new ImageIcon(fileSt);
        towriteIcon = new ImageIcon(tempIconV2.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 250; height = 250;
        findIconsizes(width,height);
        fileSt = "Files/Pic/table.gif";
        ImageIcon tempIconV3 = new ImageIcon(fileSt);
        tableIcon = new ImageIcon(tempIconV3.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 150; height = 177;
        findIconsizes(width,height);
        fileSt = "Files/Pic/flowers1.gif";
        ImageIcon tempIconV4 = new ImageIcon(fileSt);
        flowers1Icon = new ImageIcon(tempIconV4.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 193; height = 177;
        findIconsizes(width,height);
        fileSt = "Files/Pic/flowers2.gif";
        ImageIcon tempIconV5 = new ImageIcon(fileSt);
        flowers2Icon = new ImageIcon(tempIconV5.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 55; height = 45;
        findIconsizes(width,height);
        fileSt = "Files/Pic/bye.gif";
        ImageIcon tempIconV6 = new ImageIcon(fileSt);
        byeIcon = new ImageIcon(tempIconV6.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic/play.gif";
        ImageIcon tempIconV7 = new ImageIcon(fileSt);
        playIcon = new ImageIcon(tempIconV7.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic/home.gif";
        ImageIcon tempIconV8 = new ImageIcon(fileSt);
        homeIcon = new ImageIcon(tempIconV8.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 50; height = 40;
        findIconsizes(width,height);
        fileSt = "Files/Pic/instructions.gif";
        ImageIcon tempIconV9 = new ImageIcon(fileSt);
        instructionsIcon = new ImageIcon(tempIconV9.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 50; height = 40;
        findIconsizes(width,height);
        fileSt = "Files/Pic/exitinstructions1.gif";
        ImageIcon tempIconV10 = new ImageIcon(fileSt);
        exitinstructionsIcon = new ImageIcon(tempIconV10.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 550; height = 110;
        findIconsizes(width,height);
        fileSt = "Files/Pic/pink.gif";
        ImageIcon tempIconV20 = new ImageIcon(fileSt);
        TittleLabelIcon = new ImageIcon(tempIconV20.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 600; height = 70;
        findIconsizes(width,height);
        fileSt = "Files/Pic/textlabel.gif";
        ImageIcon tempIconV21 = new ImageIcon(fileSt);
        TextLabelIcon = new ImageIcon(tempIconV21.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 30; height = 30;
        findIconsizes(width,height);
        fileSt = "Files/Pic/circleW.gif";
        ImageIcon tempIconV30 = new ImageIcon(fileSt);
        circleWIcon = new ImageIcon(tempIconV30.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic/circledot.gif";
        ImageIcon tempIconV31 = new ImageIcon(fileSt);
        circledotIcon = new ImageIcon(tempIconV31.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 50; height = 50;
        findIconsizes(width,height);
        fileSt = "Files/Pic/speaking.gif";
        ImageIcon tempIconV40 = new ImageIcon(fileSt);
        speakingIcon = new ImageIcon(tempIconV40.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic/notspeaking.gif";
        ImageIcon tempIconV41 = new ImageIcon(fileSt);
        notspeakingIcon = new ImageIcon(tempIconV41.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 310; height = 50;
        findIconsizes(width,height);
        fileSt = "Files/Pic/thearc.gif";
        ImageIcon tempIconV50 = new ImageIcon(fileSt);
        arcA1Icon = new ImageIcon(tempIconV50.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic/thearcb.gif";
        ImageIcon tempIconV51 = new ImageIcon(fileSt);
        arcA2Icon = new ImageIcon(tempIconV51.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        width = 30; height = 60;
        findIconsizes(width,height);
        fileSt = "Files/Pic/thearcV.gif";
        ImageIcon tempIconV55 = new ImageIcon(fileSt);
        arcB1Icon = new ImageIcon(tempIconV55.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic/thearcVb.gif";
        ImageIcon tempIconV56 = new ImageIcon(fileSt);
        arcB2Icon = new ImageIcon(tempIconV56.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        
        width = 40; height = 130;
        findIconsizes(width,height);
        fileSt = "Files/Pic/thearcV.gif";
        ImageIcon tempIconV57 = new ImageIcon(fileSt);
        arcC1Icon = new ImageIcon(tempIconV57.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic/thearcVb.gif";
        ImageIcon tempIconV58 = new ImageIcon(fileSt);
        arcC2Icon = new ImageIcon(tempIconV58.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 200; height = 10;
        findIconsizes(width,height);
        fileSt = "Files/Pic/line.gif";
        ImageIcon tempIconV59 = new ImageIcon(fileSt);
        lineIcon = new ImageIcon(tempIconV59.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 670; height = 60;
        findIconsizes(width,height);
        fileSt = "Files/Pic/answerpaneld.gif";
        ImageIcon tempIconW1 = new ImageIcon(fileSt);
        answersPanelIcon = new ImageIcon(tempIconW1.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 30; height = 30;
        findIconsizes(width,height);
        fileSt = "Files/Pic/tick.gif";
        ImageIcon tempIconW2 = new ImageIcon(fileSt);
        acceptIcon = new ImageIcon(tempIconW2.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic/nottick.gif";
        ImageIcon tempIconW3 = new ImageIcon(fileSt);
        notacceptIcon = new ImageIcon(tempIconW3.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        // The arrays have 11 slots, but the loop below fills only indices 0 to 9, one icon per
        // digit.
        IconY = new Icon[11]; IconG = new Icon[11]; IconR = new Icon[11]; 

        for(int i=0;i<10;i++){
          String numStringJ = Integer.toString(i);
          String filenameY = "Files/Pic/numberY"+numStringJ+".gif";
          // Each digit has three variants, Y, G and R, each loaded from its own file and scaled to
          // 54 by 40 design pixels.
          width = 54; height = 40;
          findIconsizes(width,height);
          ImageIcon iconX1 = new ImageIcon(filenameY);
          IconY[i] = new ImageIcon(iconX1.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

          String filenameG = "Files/Pic/numberG"+numStringJ+".gif";
          ImageIcon iconG1 = new ImageIcon(filenameG);
          IconG[i] = new ImageIcon(iconG1.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

          String filenameR = "Files/Pic/numberR"+numStringJ+".gif";
          ImageIcon iconR1 = new ImageIcon(filenameR);
          IconR[i] = new ImageIcon(iconR1.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
          
        }

        width = 54; height = 40;
        findIconsizes(width,height);
        fileSt = "Files/Pic/enter.gif";
        ImageIcon enterX1 = new ImageIcon(fileSt);
        enterIcon = new ImageIcon(enterX1.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic/enter2.gif";
        ImageIcon enterX2 = new ImageIcon(fileSt);
        enter2Icon = new ImageIcon(enterX2.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 45; height = 37;
        findIconsizes(width,height);
        fileSt = "Files/Pic/add.gif";
        ImageIcon tempIconV13 = new ImageIcon(fileSt);
        plusIcon = new ImageIcon(tempIconV13.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic/minus.gif";
        ImageIcon tempIconV11 = new ImageIcon(fileSt);
        minusIcon = new ImageIcon(tempIconV11.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic/equal.gif";
        ImageIcon tempIconV12 = new ImageIcon(fileSt);
        equalIcon = new ImageIcon(tempIconV12.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        fileSt = "Files/Pic/num1G.gif";
        width = 70; height = 50;
        findIconsizes(width,height);
        ImageIcon numberG = new ImageIcon(fileSt);
        numberGIcon = new ImageIcon(numberG.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic/numberNullGline.gif";
        ImageIcon numberGline = new ImageIcon(fileSt);
        numberGlineIcon = new ImageIcon(numberGline.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic/num1R.gif";
        ImageIcon numberR = new ImageIcon(fileSt);
        numberRIcon = new ImageIcon(numberR.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic/num1W.gif";
        ImageIcon numberW = new ImageIcon(fileSt);
        numberWIcon = new ImageIcon(numberW.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));

        width = 70; height = 15;
        findIconsizes(width,height);
        fileSt = "Files/Pic2/monadesb.gif";
        ImageIcon tempIcon1 = new ImageIcon(fileSt);
        monadesIcon = new ImageIcon(tempIcon1.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
        fileSt = "Files/Pic2/decadesb.gif";
        ImageIcon tempIcon2 = new ImageIcon(fileSt);
        decadesIcon = new ImageIcon(tempIcon2.getImage().getScaledInstance(xIconWidth,yIconHeight, java.awt.Image.SCALE_SMOOTH));
    
        // buttons
        playb = new JButton(playIcon); 
        exitb = new JButton(byeIcon); 
        exithelpb = new JButton(exitinstructionsIcon);
        homeb = new JButton(homeIcon); 
        instructions1b = new JButton(instructionsIcon); instructions2b = new JButton(instructionsIcon); instructions5b = new JButton(instructionsIcon);
        instructions3b = new JButton(instructionsIcon);  instructions4b = new JButton(instructionsIcon); 
        // Buttons 0 to 9 type that digit and button 10 is enter; actionPerformed tells them apart
        // by index.
        button = new JButton[11]; for(int i=0;i<10;i++) button[i] = new JButton(IconY[i]);
        button[10] = new JButton(enterIcon);
        // This local fontSize shadows the field of the same name for the rest of the constructor.
        int fontSize = (int)(18*xpixel);
        historyb = new JButton("HISTORY"); historyb.setFont(new Font("Serif", Font.PLAIN,fontSize)); historyb.setForeground(Color.blue); historyb.addActionListener(this);
        newhistoryb = new JButton("CLEAR HISTORY"); newhistoryb.setFont(new Font("Serif", Font.PLAIN,fontSize)); newhistoryb.addActionListener(this);
        newhistoryb.setForeground(Color.blue); newhistoryb.addActionListener(this);

        //screen for choices
        casePanel = new JPanel[5];  caseLabel = new JLabel[5][3];
        numsuccessPanel = new JPanel[5]; numsuccessLabel = new JLabel[5];
        successPanel = new JPanel[5];
        triesPanel = new JPanel[5]; 
        fontSize = (int)(14*xpixel);
        // Index 0 of these arrays stays empty so that indices match case numbers 1 to 4.
        for(int i=1;i<5;i++){
          for(int j=1;j<3;j++){
            caseLabel[i][j] = new JLabel(); caseLabel[i][j].setForeground(Color.blue); caseLabel[i][j].setHorizontalAlignment(SwingConstants.CENTER); 
            caseLabel[i][j].setVerticalAlignment(SwingConstants.CENTER); caseLabel[i][j].setFont(new Font("Serif", Font.BOLD,fontSize)); 
            numsuccessLabel[i] = new JLabel(); numsuccessLabel[i].setForeground(Color.blue); numsuccessLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
            numsuccessLabel[i].setVerticalAlignment(SwingConstants.CENTER); numsuccessLabel[i].setFont(new Font("Serif", Font.BOLD,fontSize));
          }
        }
        caseLabel[1][1].setText("ADDITION "); caseLabel[1][2].setText("WITH CARRY");
        caseLabel[2][1].setText("ADDITION "); caseLabel[2][2].setText("WITHOUT CARRY.");
        caseLabel[3][1].setText("SUBTRACTION"); caseLabel[3][2].setText("WITH CARRY");
        caseLabel[4][1].setText("SUBTRACTION"); caseLabel[4][2].setText("WITHOUT CARRY");

        for(int i=1;i<5;i++){
          // Sizes set here are only initial; displayHistory and clearHistoryDisplay set fresh
          // bounds each time the history is shown or hidden.
          casePanel[i] = new JPanel(); casePanel[i].setSize((int)(100*xpixel),(int)(40*ypixel)); casePanel[i].setBackground(Color.yellow);
          numsuccessPanel[i] = new JPanel(); numsuccessPanel[i].setSize((int)(150*xpixel),(int)(50*ypixel)); numsuccessPanel[i].setBackground(Color.yellow);
          successPanel[i] = new JPanel(); triesPanel[i] = new JPanel();
          triesPanel[i].setSize((int)(350*xpixel),(int)(50*ypixel)); successPanel[i].setSize((int)(350*xpixel),(int)(50*ypixel)); successPanel[i].setBackground(Color.green);
          triesPanel[i].setBackground(Color.yellow);
        }

            // labels
        pinakasLabel = new JLabel(pinakasIcon); teacherb = new JButton(teacherIcon); towriteb = new JButton(towriteIcon);
        table1Label = new JLabel(tableIcon); table2Label = new JLabel(tableIcon); 
        flowers1Label = new JLabel(flowers1Icon); flowers2Label = new JLabel(flowers2Icon);
        backgroundPanel = new JPanel(); historyPanel = new JPanel();
        wallPanelLabel = new JLabel(lightblueIcon); floorPanelLabel = new JLabel(blueIcon);
        infoPanel = new JPanel(); infoPanel.setSize((int)(250*xpixel),(int)(30*ypixel));
        info1Label = new JLabel(infoLabelIcon); info2Label = new JLabel(infoLabelIcon);

        explainPanel = new JPanel(); explainPanel.setSize((int)(150*xpixel),(int)(30*ypixel));
        fontSize = (int)(15*xpixel);
        explainLabel = new JLabel("SUCC. / TRIES"); explainLabel.setFont(new Font("Serif", Font.BOLD,fontSize)); explainLabel.setHorizontalAlignment(SwingConstants.CENTER); 
        explainLabel.setVerticalAlignment(SwingConstants.CENTER); explainLabel.setForeground(Color.blue);
        TittleLabel = new JLabel(TittleLabelIcon);
        lineofTittleLabel = new JLabel[5];
        for(int i=1; i<5;i++){
          fontSize = (int) (18*xpixel);
          lineofTittleLabel[i] = new JLabel();
          lineofTittleLabel[i].setForeground(Color.blue); lineofTittleLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
          lineofTittleLabel[i].setVerticalAlignment(SwingConstants.CENTER); lineofTittleLabel[i].setFont(new Font("Serif", Font.BOLD,fontSize)); 
        }
        lineofTittleLabel[1].setText("ADDITION OF 2-DIGITS NUMBERS  ");
        lineofTittleLabel[2].setText("WHEN THE RESULT IS LESS THAN  100");
        lineofTittleLabel[3].setText("SUBTRACTION OF 2- DIGITS NUMBERS");


        baseLabel = new JLabel(pinkIcon);
        textlineLabel = new JLabel[10];
        for(int i=0; i<10;i++){
          fontSize = (int) (24*xpixel);
          textlineLabel[i] = new JLabel();
          textlineLabel[i].setForeground(Color.blue); textlineLabel[i].setHorizontalAlignment(SwingConstants.LEFT);
          textlineLabel[i].setVerticalAlignment(SwingConstants.CENTER); textlineLabel[i].setFont(new Font("Serif", Font.BOLD,fontSize)); 
        }
        // choosePanel, addPanel and minusPanel get a size here, but screenForChoices sets their
        // bounds to zero size.
        choosePanel = new JPanel(); choosePanel.setSize((int)(450*xpixel),(int)(40*ypixel));
        choosePanel.setBackground(Color.pink);
        fontSize = (int)(20*xpixel);
        textchooseLabel = new JLabel("\u00c5\u00d0\u00c9\u00cb\u00c5\u00ce\u00c5\u00d4\u00c5 \u00d4\u00c7 \u00cc\u00c9\u00c1 \u00b9 \u00ca\u00c1\u00c9 \u00d4\u00c9\u00d3 \u00c4\u00d5\u00cf \u00d0\u00d1\u00c1\u00ce\u00c5\u00c9\u00d3");
        textchooseLabel.setFont(new Font("Serif", Font.BOLD,fontSize)); textchooseLabel.setHorizontalAlignment(SwingConstants.CENTER); 
        textchooseLabel.setVerticalAlignment(SwingConstants.CENTER); textchooseLabel.setForeground(Color.blue);

        addPanel = new JPanel(); addPanel.setSize((int)(150*xpixel),(int)(40*ypixel));
        addPanel.setBackground(Color.orange);
        fontSize = (int)(20*xpixel);
        textaddLabel = new JLabel("\u00d0\u00d1\u00cf\u00d3\u00c8\u00c5\u00d3\u00c7");
        textaddLabel.setFont(new Font("Serif", Font.BOLD,fontSize)); textaddLabel.setHorizontalAlignment(SwingConstants.CENTER); 
        textaddLabel.setVerticalAlignment(SwingConstants.CENTER); textaddLabel.setForeground(Color.blue);


        minusPanel = new JPanel(); minusPanel.setSize((int)(150*xpixel),(int)(40*ypixel));
        minusPanel.setBackground(Color.orange);
        // The two tick labels toggle sellectedoperation as bit flags in the mouse listener:
        // addition adds 1 and subtraction adds 2, so 3 means both.
        acceptaddLabel = new JLabel (notacceptIcon); acceptminusLabel = new JLabel (notacceptIcon);
        textminusLabel = new JLabel("\u00c1\u00d6\u00c1\u00c9\u00d1\u00c5\u00d3\u00c7");
        textminusLabel.setFont(new Font("Serif", Font.BOLD,fontSize)); textminusLabel.setHorizontalAlignment(SwingConstants.CENTER); 
        textminusLabel.setVerticalAlignment(SwingConstants.CENTER); textminusLabel.setForeground(Color.blue);
        // Sound starts on, matching circle1Label, which starts with the dotted icon.
        circle2Label = new JLabel(circleWIcon); withsound = true;
        circle1Label = new JLabel(circledotIcon);
        infoPanel.setBackground(Color.pink);
        additionPanel = new JPanel();
        additionPanel.setSize((int)(500*xpixel),(int)(180*ypixel)); additionPanel.setBackground(Color.magenta);
        num1OfAddLabel = new JLabel (numberGIcon); textnum1OfAddLabel = new JLabel();
        fontSize = (int)(40*xpixel);
        textnum1OfAddLabel.setForeground(Color.blue); textnum1OfAddLabel.setHorizontalAlignment(SwingConstants.CENTER); textnum1OfAddLabel.setVerticalAlignment(SwingConstants.CENTER);
        textnum1OfAddLabel.setFont(new Font("Serif", Font.BOLD,fontSize)); 
        num2OfAddLabel = new JLabel (numberGIcon); textnum2OfAddLabel = new JLabel();
        textnum2OfAddLabel.setForeground(Color.blue); textnum2OfAddLabel.setHorizontalAlignment(SwingConstants.CENTER); textnum2OfAddLabel.setVerticalAlignment(SwingConstants.CENTER);
        textnum2OfAddLabel.setFont(new Font("Serif", Font.BOLD,fontSize)); 
        plusOfAddLabel = new JLabel (); equalOfAddLabel = new JLabel (); lineLabel = new JLabel (lineIcon);
        monadesLabel = new JLabel (monadesIcon); decadesLabel = new JLabel (decadesIcon); answerOfAddLabel = new JLabel (numberGIcon);
        textanswerOfAddLabel = new JLabel();
        textanswerOfAddLabel.setForeground(Color.blue); textanswerOfAddLabel.setHorizontalAlignment(SwingConstants.CENTER); textanswerOfAddLabel.setVerticalAlignment(SwingConstants.CENTER);
        textanswerOfAddLabel.setFont(new Font("Serif", Font.BOLD,fontSize)); 
        monOfAddLabel = new JLabel (numberWIcon); textmonOfAddLabel = new JLabel();
        textmonOfAddLabel.setForeground(Color.blue); textmonOfAddLabel.setHorizontalAlignment(SwingConstants.CENTER); textmonOfAddLabel.setVerticalAlignment(SwingConstants.CENTER);
        textmonOfAddLabel.setFont(new Font("Serif", Font.BOLD,fontSize)); 
        decOfAddLabel = new JLabel (numberWIcon); textdecOfAddLabel = new JLabel();
        textdecOfAddLabel.setForeground(Color.blue); textdecOfAddLabel.setHorizontalAlignment(SwingConstants.CENTER); textdecOfAddLabel.setVerticalAlignment(SwingConstants.CENTER);
        textdecOfAddLabel.setFont(new Font("Serif", Font.BOLD,fontSize)); 
        UpmonLabel = new JLabel (numberWIcon); textUpmonLabel = new JLabel();
        textUpmonLabel.setForeground(Color.blue); textUpmonLabel.setHorizontalAlignment(SwingConstants.CENTER); textUpmonLabel.setVerticalAlignment(SwingConstants.CENTER);
        textUpmonLabel.setFont(new Font("Serif", Font.BOLD,fontSize)); 
        UpdecLabel = new JLabel (numberWIcon); textUpdecLabel = new JLabel();
        textUpdecLabel.setForeground(Color.blue); textUpdecLabel.setHorizontalAlignment(SwingConstants.CENTER); textUpdecLabel.setVerticalAlignment(SwingConstants.CENTER);
        textUpdecLabel.setFont(new Font("Serif", Font.BOLD,fontSize)); 
        givenanswerLabel = new JLabel (); textgivenanswerLabel = new JLabel();
        textgivenanswerLabel.setForeground(Color.blue); textgivenanswerLabel.setHorizontalAlignment(SwingConstants.CENTER); textgivenanswerLabel.setVerticalAlignment(SwingConstants.CENTER);
        textgivenanswerLabel.setFont(new Font("Serif", Font.BOLD,fontSize)); 
        plusOfAddLabel.setIcon(plusIcon); equalOfAddLabel.setIcon(equalIcon);
        answerOfAddLabel.setIcon(numberGIcon);
        mon1lastLabel = new JLabel (numberWIcon); dec1lastLabel = new JLabel (numberWIcon);
        fontSize = (int) (40*xpixel);
        textmon1lastLabel = new JLabel();
        textmon1lastLabel.setForeground(Color.blue); textmon1lastLabel.setHorizontalAlignment(SwingConstants.CENTER); textmon1lastLabel.setVerticalAlignment(SwingConstants.CENTER);
        textmon1lastLabel.setFont(new Font("Serif", Font.BOLD,fontSize)); 
        textdec1lastLabel = new JLabel();
        textdec1lastLabel.setForeground(Color.blue); textdec1lastLabel.setHorizontalAlignment(SwingConstants.CENTER); textdec1lastLabel.setVerticalAlignment(SwingConstants.CENTER);
        textdec1lastLabel.setFont(new Font("Serif", Font.BOLD,fontSize)); 
        mon2lastLabel = new JLabel (numberWIcon); dec2lastLabel = new JLabel (numberWIcon);
        textmon2lastLabel = new JLabel();
        textmon2lastLabel.setForeground(Color.blue); textmon2lastLabel.setHorizontalAlignment(SwingConstants.CENTER); textmon2lastLabel.setVerticalAlignment(SwingConstants.CENTER);
        textmon2lastLabel.setFont(new Font("Serif", Font.BOLD,fontSize)); 
        textdec2lastLabel = new JLabel();
        textdec2lastLabel.setForeground(Color.blue); textdec2lastLabel.setHorizontalAlignment(SwingConstants.CENTER); textdec2lastLabel.setVerticalAlignment(SwingConstants.CENTER);
        textdec2lastLabel.setFont(new Font("Serif", Font.BOLD,fontSize)); 
        plus1lastLabel = new JLabel (plusIcon); plus2lastLabel = new JLabel (plusIcon); plus3lastLabel = new JLabel (plusIcon);
        arc1Label = new JLabel(arcA1Icon); arc2Label = new JLabel(arcA2Icon); arc3Label = new JLabel(arcB2Icon);
        speakingLabel = new JLabel(speakingIcon); notspeakingLabel = new JLabel(notspeakingIcon);
        answersPanelLabel = new JLabel (answersPanelIcon);

// frames
        add(playb); playb.addActionListener(this); add(exitb); exitb.addActionListener(this);add(exithelpb); exithelpb.addActionListener(this); add(homeb); homeb.addActionListener(this);
        add(instructions1b); instructions1b.addActionListener(this);add(instructions2b); instructions2b.addActionListener(this);add(instructions5b); instructions5b.addActionListener(this);
        add(instructions3b); instructions3b.addActionListener(this);add(instructions4b); instructions4b.addActionListener(this);
        teacherb.addActionListener(this); towriteb.addActionListener(this);

        add(textnum1OfAddLabel); add(num1OfAddLabel); add(textnum2OfAddLabel); add(num2OfAddLabel); 
        add(plusOfAddLabel); add(equalOfAddLabel); add(textgivenanswerLabel); add(givenanswerLabel); 
        // Every answer box uses an instance of the same theMouseListener class, which tells the
        // boxes apart by event source.
        add(lineLabel); add(monadesLabel); add(decadesLabel); add(textanswerOfAddLabel); add(answerOfAddLabel); answerOfAddLabel.addMouseListener(new theMouseListener());
        add(textmonOfAddLabel); add(monOfAddLabel); monOfAddLabel.addMouseListener(new theMouseListener());
        add(textdecOfAddLabel); add(decOfAddLabel); decOfAddLabel.addMouseListener(new theMouseListener());
        add(textUpmonLabel); add(UpmonLabel); UpmonLabel.addMouseListener(new theMouseListener());
        add(textUpdecLabel); add(UpdecLabel); UpdecLabel.addMouseListener(new theMouseListener());
        add(plus1lastLabel); add(plus2lastLabel); add(plus3lastLabel); 
        add(arc1Label); add(arc2Label); add(arc3Label); add(speakingLabel); add(notspeakingLabel);
        add(textmon1lastLabel); add(mon1lastLabel); mon1lastLabel.addMouseListener(new theMouseListener());
        add(textdec1lastLabel); add(dec1lastLabel); dec1lastLabel.addMouseListener(new theMouseListener());
        add(textmon2lastLabel); add(mon2lastLabel); mon2lastLabel.addMouseListener(new theMouseListener());
        add(textdec2lastLabel); add(dec2lastLabel); dec2lastLabel.addMouseListener(new theMouseListener());

        for(int i=0; i<11;i++) {
          add(button[i]); 
          button[i].addActionListener(this);
        }

        add(additionPanel); add(answersPanelLabel);
        
        for(int i=1; i<5;i++){
          for(int j=1;j<3;j++) add(caseLabel[i][j]);
          add(casePanel[i]); 
          add(numsuccessLabel[i]); add(numsuccessPanel[i]);
          add(successPanel[i]); add(triesPanel[i]);
        }
        add(historyb); add(newhistoryb);
        add(info1Label); add(info2Label); add(infoPanel);
        add(explainLabel); add(explainPanel);
        for(int i=0;i<10;i++) add(textlineLabel[i]);
        add(baseLabel);
        for(int i=1;i<5;i++) add(lineofTittleLabel[i]);
        add(TittleLabel); add(textchooseLabel); add(choosePanel);
        add(textaddLabel); add(addPanel); add(textminusLabel); add(minusPanel);
        add(acceptaddLabel); acceptaddLabel.addMouseListener(new theMouseListener());
        add(acceptminusLabel); acceptminusLabel.addMouseListener(new theMouseListener());
        add(circle1Label); circle1Label.addMouseListener(new theMouseListener());
        add(circle2Label); circle2Label.addMouseListener(new theMouseListener());
        add(backgroundPanel); add(historyPanel); 
        add(teacherb); add(towriteb);
        add(flowers1Label); add(flowers2Label);
        add(table1Label); add(table2Label); add(pinakasLabel);
        // Wall and floor labels are added last so they sit behind every other component.
        add(wallPanelLabel); add(floorPanelLabel);

        // Sound switch: a speaker icon with a selectable circle beside it for on, and another pair
        // for off.
        width = 480; height = 0;
        findtheposition(width,height,50,50);
        speakingLabel.setBounds(xpos,ypos,xwidth,yheight);
        width = 540; height = 10;
        findtheposition(width,height,30,30);
        circle1Label.setBounds(xpos,ypos,xwidth,yheight);
        width = 580; height = 0;
        findtheposition(width,height,50,50);
        notspeakingLabel.setBounds(xpos,ypos,xwidth,yheight);
        width = 640; height = 10;
        findtheposition(width,height,30,30);
        circle2Label.setBounds(xpos,ypos,xwidth,yheight);

        // Only fromwhereLoader 4 or 7 opens the choice screen; any other value hands control back
        // to AppLauncher.returnToEnLoaderAndExit straight after construction.
        if(fromwhereLoader!=7 & fromwhereLoader!=4) {
          try {AppLauncher.returnToEnLoaderAndExit(Iprostheto_afero4b.class, level,case1,page,choice,fromwhereLoader, userId);} catch(Exception exc) {}
        }else {

          // Play and exit are placed only on this branch; firsttime makes writeaddition play its
          // spoken hint on the first round only.
          screenForChoices();
          width = 20; height = 0;
          findtheposition(width,height,60,50);
          playb.setBounds(xpos,ypos,xwidth,yheight);
          width = 85; height = 0;
          findtheposition(width,height,60,50);
          exitb.setBounds(xpos,ypos,xwidth,yheight);
          firsttime = true;

        }

      }

      /**
       * Fits the 1366 by 768 design into the screen at that aspect ratio and then keeps 96 percent
       * of the height. Example 1920 by 1080: 1080/1920 = 0.5625 is not below 0.5622, so screenW is
       * 1920, screenH is (int)(0.96 * 1079) = 1035, xpixel is about 1.406 and ypixel about 1.348.
       */
      public void adjustscreen(){

        ratio = (float) 768.0/(float) 1366.0;

        Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
        int realHeight=screenSize.height;
        int realWidth=screenSize.width;
        float realratio = (float) realHeight/(float) realWidth;

        float widthdivheight = (float) 1366.0/(float) 768.0;

        // A screen wider than the design keeps its full height and narrows the width; for example
        // 2560 by 1080 gives screenW = (int)(1.7786 * 1080) = 1920 and screenH = (int)(0.96 *
        // 1080) = 1036.
        if(realratio < ratio) {
          screenH = realHeight;
          screenW = (int) (widthdivheight*screenH);
          screenH = (int)(0.96*screenH);
          xpixel = ((float)(screenW))/1366;
          ypixel = ((float)(screenH))/768;
        } else {
          screenW = realWidth;
          screenH = (int) (ratio*screenW);
          screenH = (int)(0.96*screenH);
          xpixel = ((float)(screenW))/1366;
          ypixel = ((float)(screenH))/768;
        }
      }

      /**
       * Removes the last typed digit of the selected box, redraws its text and resets its icon to
       * numberGIcon. The mouse listener calls it whenever a box is clicked, so clicking a box also
       * erases its last digit; for example box 8 holding 1 then 2 is left showing 1.
       */
      public void deletedigit(){
        String number;
        iswrong[postowrite] = false;
        // An empty box keeps its state; its text is still rewritten and its icon reset.
        if(alldigits[postowrite]>0) {
          thedigit[postowrite][alldigits[postowrite]] = -1;
          alldigits[postowrite]--;
        }
        number = "";
        // Rebuilds the text from the digit slots that are not -1, in order, so an empty box yields
        // the empty string.
        for(int i=1;i<3;i++){
          if(thedigit[postowrite][i]>-1) number = number+Integer.toString(thedigit[postowrite][i]);
        }

        writenumber(number);

        // Boxes 1 and 5, 2 and 6, 3 and 7, 4 and 8 share one label each, because the teacher and
        // write screens reuse the same components; for periptosi 7 the first operand's digit
        // labels are also reset.
        switch(postowrite){
          case 1:
          decOfAddLabel.setIcon(numberGIcon); 
          break; 
          case 2:
          monOfAddLabel.setIcon(numberGIcon); 
          break;
          case 3:
          UpdecLabel.setIcon(numberGIcon); 
          break;
          case 4:
          UpmonLabel.setIcon(numberGIcon); 
          break;
          case 5:
          decOfAddLabel.setIcon(numberGIcon); 
          break;
          case 6:
          monOfAddLabel.setIcon(numberGIcon); 
          break;
          case 7:UpdecLabel.setIcon(numberGIcon);
          if(periptosi==7) dec1lastLabel.setIcon(numberGIcon); 
          break;
          case 8:UpmonLabel.setIcon(numberGIcon); if(periptosi==7) mon1lastLabel.setIcon(numberGIcon); 
          break;
          
          default:
          break;  
        }
        stofposition[postowrite] = number;
      }

      /**
       * Shows cnumber in the label of the selected box and, for the two-digit boxes 4, 8 and 9,
       * checks the typed value at once; single-digit boxes are checked by changecolor instead. It
       * only sets iswrong and never changes an icon.
       */
      public void writenumber(String cnumber){

        // The flag is cleared first so that a value typed after an error is judged afresh.
        iswrong[postowrite] = false;

        switch(postowrite){
          case 1:
          textdecOfAddLabel.setText(cnumber); 
          break; 
          case 2:
          textmonOfAddLabel.setText(cnumber); 
          break;
          case 3:
          textUpdecLabel.setText(cnumber); 
          break;
          case 4:
          textUpmonLabel.setText(cnumber);
          // Box 4 is compared with theMonRezult, as a two-digit value for periptosi 1 and as one
          // digit for periptosi 2; an empty box is never flagged.
          if(cnumber!="" &((periptosi==1 &theMonRezult!=10*thedigit[postowrite][1]+thedigit[postowrite][2])
            |(periptosi==2 &theMonRezult!=thedigit[postowrite][1]))) iswrong[postowrite] = true; 
          break;
          case 5:
          textdecOfAddLabel.setText(cnumber); 
          break;
          case 6:
          textmonOfAddLabel.setText(cnumber); 
          break;
          case 7:
          textUpdecLabel.setText(cnumber);
          break;
          case 8:
          // Box 8 expects theMonRezult for periptosi 5 and the first units digit plus 10 for
          // periptosi 7. For 47 + 38 it needs 15; while only 1 is typed the empty second slot is
          // -1, so 10 * 1 - 1 = 9 is flagged until the 5 follows.
          textUpmonLabel.setText(cnumber)
          ;if(cnumber!="" &((periptosi==5 &theMonRezult!=10*thedigit[postowrite][1]+thedigit[postowrite][2])
            |(periptosi==7 &monades1ofOp+10!=10*thedigit[postowrite][1]+thedigit[postowrite][2]))) iswrong[postowrite] = true; 
          break;
          case 9:
          // The final answer is compared as a two-digit or a one-digit number depending on how
          // many digits are typed; 52 - 27 = 25 needs 2 then 5, while 21 - 15 = 6 accepts a single
          // 6.
          textanswerOfAddLabel.setText(cnumber); if(alldigits[9]==2 & 10*thedigit[postowrite][1]+thedigit[postowrite][2]!=theRezult) iswrong[postowrite] = true;
          if(alldigits[9]==1 &thedigit[postowrite][1]!=theRezult) iswrong[postowrite] = true;
          break;
          
          default:
          break;  
        }
      }

      /**
       * Checks a single-digit helper box once it is full, setting numberRIcon and iswrong when the
       * digit is not the expected one. The expected value depends on periptosi, because with a
       * carry or borrow the ten moved between columns changes the tens and units results.
       */
      public void changecolor(){

        switch(postowrite){
          case 1:
          // Box 1: for 47 + 38 (periptosi 1) theDecRezult is 7 and the expected digit is 8; for 52
          // - 27 (periptosi 3) theDecRezult is 3 and the expected digit is 2; for periptosi 2 and
          // 4 the digit must equal theDecRezult.
          if( (periptosi==1 & theDecRezult!=thedigit[postowrite][1]-1)|
            ((periptosi==2 | periptosi==4)&theDecRezult!=thedigit[postowrite][1])|
            ( periptosi==3 & theDecRezult!=thedigit[postowrite][1]+1) ) {
            decOfAddLabel.setIcon(numberRIcon); iswrong[postowrite] = true;
          }
          break; 
          case 2:
          // Box 2: with a carry the units answer is theMonRezult - 10, so 15 gives 5; for
          // subtraction theMonRezult already includes the borrowed ten, so 52 - 27 gives 10 + 2 -
          // 7 = 5.
          if( (periptosi==1 & theMonRezult-10 != thedigit[postowrite][1])|
            (periptosi>1 & periptosi<5 & theMonRezult != thedigit[postowrite][1])) {
            monOfAddLabel.setIcon(numberRIcon); iswrong[postowrite] = true;
          }
          break;
          case 5:
          // Box 5 follows the same rule as box 1, for the write-screen cases 5 to 8.
          if( (periptosi==5 & theDecRezult!=thedigit[postowrite][1]-1)|
            ((periptosi==6 | periptosi==8)&theDecRezult!=thedigit[postowrite][1])|
            ( periptosi==7 & theDecRezult!=thedigit[postowrite][1]+1) ) {
            decOfAddLabel.setIcon(numberRIcon); iswrong[postowrite] = true;
          }
          break;
          case 6:
          // Box 6 follows the same rule as box 2, for the write-screen cases 5 to 8.
          if( (periptosi==5 & theMonRezult-10 != thedigit[postowrite][1])|
            (periptosi>5 & periptosi<9 & theMonRezult != thedigit[postowrite][1])) {
            monOfAddLabel.setIcon(numberRIcon); iswrong[postowrite] = true;
          }
          break;
          case 7:
          // Box 7 holds the upper tens digit: 1 for an addition carry, the first tens digit minus
          // 1 after a borrow (52 - 27 gives 4), and 0 for addition without carry; for periptosi 8
          // the expected -1 cannot be typed, so any digit is flagged. For periptosi 7 the first
          // operand's tens label switches to numberGlineIcon and goes back to numberGIcon on a
          // wrong digit.
          if(periptosi==7) dec1lastLabel.setIcon(numberGlineIcon);
          if((periptosi==5 & thedigit[postowrite][1]!=1)|
            (periptosi==7 & thedigit[postowrite][1]!=decades1ofOp-1)|
            (periptosi==6 & thedigit[postowrite][1]!=0)|
            (periptosi==8 & thedigit[postowrite][1]!=-1)) {
            UpdecLabel.setIcon(numberRIcon); iswrong[postowrite] = true;
            dec1lastLabel.setIcon(numberGIcon);
          }
          break;
          case 8:
          if(periptosi==7) mon1lastLabel.setIcon(numberGlineIcon);
          // Box 8 repeats the writenumber checks once the box is full; for periptosi 6 it holds
          // one digit equal to theMonRezult, because the mouse listener sets its capacity to 1 in
          // that case.
          if((periptosi==5 & theMonRezult!=10*thedigit[postowrite][1]+thedigit[postowrite][2])|
            (periptosi==6 & theMonRezult!=thedigit[postowrite][1])|
            (periptosi==7 & monades1ofOp+10!=10*thedigit[postowrite][1]+thedigit[postowrite][2])|
            (periptosi==8 & thedigit[postowrite][1]!=-1 )) {
          UpmonLabel.setIcon(numberRIcon); iswrong[postowrite] = true;
          mon1lastLabel.setIcon(numberGIcon);
        }
        break;
        case 9:
        if(theRezult!=10*thedigit[postowrite][1]+thedigit[postowrite][2]) {
          answerOfAddLabel.setIcon(numberRIcon); iswrong[postowrite] = true; 
        }
        break;
        
        default:
        break;  
      }
    }


    /**
     * Dispatches every button press by event source through a row of independent if blocks; the
     * blocks guarded by !wait do nothing while a worker thread holds wait.
     */
    public void actionPerformed(ActionEvent e) {

      if(e.getSource() == exitb){
          try {AppLauncher.returnToEnLoaderAndExit(Iprostheto_afero4b.class, level ,case1, page, choice, fromwhereLoader, userId);} catch(Exception exc) {}
      }
      // Hides the two text lines, their baseLabel backdrop and this button itself, the overlay
      // that writeinstructions lays out.
      if(e.getSource() == exithelpb){
        for(int i=1;i<3;i++) textlineLabel[i].setBounds(0,0,0,0);
        baseLabel.setBounds(0,0,0,0);
        exithelpb.setBounds(0,0,0,0);
      }

      // The history rows are cleared and then redrawn from the file.
      if(e.getSource() == historyb){
        clearHistoryDisplay(1);
        displayHistory();     
      }
      // Clears the rows, zeroes the counters and rewrites the file with four 0,0 records.
      if(e.getSource()==newhistoryb) {
          clearHistoryDisplay(1);
          initialiseHistory(2);
      }

      // fromwhere = 2 marks the play screen for the close handler; clearscreenForPlay starts the
      // first round through imagesrun.
      if(e.getSource() == playb){
          fromwhere = 2;
          prepareScreenForplay();
          clearscreenForPlay();
          playb.setEnabled(false);
          homeb.setEnabled(false);
      }
      // Returns to the choice screen, after which closing the window uses the fromwhere 1 path.
      if(e.getSource()==homeb){
          fromwhere = 1;
          screenForChoices();
      }
      // Each instruction button stores its number in theinstruction, sets wait so nothing else
      // starts, and runs giveinstructions on a new thread, which clears wait when the clip ends.
      if(!wait &e.getSource()==instructions1b) {
        wait = true;
        theinstruction = 1;
        giveinstructions gi = new giveinstructions(); new Thread(gi).start();
      }
      if(!wait &e.getSource()==instructions2b) {
        wait = true;
        theinstruction = 2;
        giveinstructions gi = new giveinstructions(); new Thread(gi).start();
      }
      if(!wait &e.getSource()==instructions3b) {
        wait = true;
        theinstruction = 3;
        giveinstructions gi = new giveinstructions(); new Thread(gi).start();
      }
      if(!wait &e.getSource()==instructions4b) {
        wait = true;
        theinstruction = 4;
        giveinstructions gi = new giveinstructions(); new Thread(gi).start();
      }
      if(!wait &e.getSource()==instructions5b) {
        wait = true;
        theinstruction = 5;
        giveinstructions gi = new giveinstructions(); new Thread(gi).start();
      }

      // Keypad: button i appends digit i to the selected box while it has room, and button 10 adds
      // nothing but may submit the answer.
      for(int i=0;i<11;i++) {
        if(!wait&e.getSource() == button[i]) {
          // Presses beyond digitsofcase are ignored for the digit itself; for example box 2
          // already holding 5 keeps 5 when 7 is pressed.
          if(i<10 & alldigits[postowrite]<digitsofcase[postowrite]) {
            alldigits[postowrite]++; thedigit[postowrite][alldigits[postowrite]] = i;
          }
          String stringsum = "";
          for(int j=1;j<3;j++){
            if(thedigit[postowrite][j]>-1) stringsum = stringsum+Integer.toString(thedigit[postowrite][j]);
          }
          writenumber(stringsum);
          stofposition[postowrite] = stringsum;
          // Set on any keypad press, including enter on an empty box.
          answerisgiven = true;
          // Single-digit helper boxes are judged as soon as they are full, while box 9 waits for
          // enter.
          if(postowrite != 9 & i<10 & alldigits[postowrite]==digitsofcase[postowrite]) changecolor();
          // Enter on the answer box parses the typed digits into theAnswer and hands judging to an
          // ending thread, which first waits for wait to clear.
          if(postowrite == 9 & i == 10){
              theAnswer = Integer.valueOf(stringsum);
              ending ev = new ending(); new Thread(ev).start();
          }
        }
      }

            // Teacher help: chooses periptosi 1 to 4 from the current problem, deselects every box
            // with postowrite 0, disables enter, and sets hastakenhelp so that a later correct
            // answer is not counted as a success.
            if(!wait &e.getSource() == teacherb){
        thepro = 1;
        towrite = true;
        if (theoperation==1) {if(theMonRezult>9) periptosi = 1; else periptosi = 2;}
        if (theoperation==2) {if(monades1ofOp<monades2ofOp) periptosi = 3; else periptosi = 4;}
        postowrite = 0; button[10].setEnabled(false);
        wait = true;
        teachermethod lm1 = new teachermethod(); new Thread(lm1).start();
        hastakenhelp = true;
      }
      
      // Write helper: the same selection with periptosi 5 to 8 and thepro 2; hastakenhelp is left
      // as it was, so a correct answer afterwards still counts as a success.
      if(!wait &e.getSource() == towriteb){
        thepro = 2; 
        towrite = true;
        if (theoperation==1) {if(theMonRezult>9) periptosi = 5; else periptosi = 6;}
        if (theoperation==2) {if(monades1ofOp<monades2ofOp) periptosi = 7; else periptosi = 8;}
        postowrite = 0; button[10].setEnabled(false);
        wait = true;
        writemethod lm1 = new writemethod(); new Thread(lm1).start();
        
      }
      
    }


    /**
     * Converts design coordinates to pixels. With xpixel 1.406 and ypixel 1.348, (480, 0, 50, 50)
     * gives xpos 674, ypos 0, xwidth 70 and yheight 67.
     */
    public void findtheposition(int xpos1,int ypos1, int xwidth1, int yheight1) {
      xpos = (int) (xpos1*xpixel);
      ypos = (int) (ypos1*ypixel);
      xwidth = (int) (xwidth1*xpixel);
      yheight = (int) (yheight1*ypixel);
    }

    /**
     * Scales a design icon size the same way; 54 by 40 at 1.406 and 1.348 gives 75 by 53.
     */
    public void findIconsizes(int xwidth1, int yheight1) {
      xIconWidth = (int) (xwidth1*xpixel);
      yIconHeight = (int) (yheight1*ypixel);
    }

    /**
     * Picks the next problem. It reads the history, builds a weighted lottery of cases in
     * siratochoice that favours a low success ratio and few tries, draws a case allowed by
     * sellectedoperation, draws random table entries until one of that case appears, and finally
     * derives the digits and expected results.
     */
    public void thenumbersToAdd() {

      int kk=0; 
      readhistory(); 
      int m=0; 
      // m is the largest try count over the four cases.
      for(int i=1;i<5;i++) if(m<tries[i]) m=tries[i];
      float[] maxtries = new float[5];  
      // maxtries divides each count by m, so the most-tried case gets 1; when no case has any
      // tries every case gets 1.
      for(int i=1;i<5;i++) {if(m>0) maxtries[i] = (float) tries[i]/(float) m; else maxtries[i] = 1;}
      for(int i=1;i<5;i++) {
        probabilitycorrect[i] = 2;
        if (tries[i]>0) probabilitycorrect[i]= (float) successes[i]/(float) tries[i];
      }

      for(int i=1;i<100;i++) siratochoice[i] = 0; 
      int maxfresh = 0;
      for(int i=1;i<5;i++){
        if(probabilitycorrect[i]!= (float) 2.0) {
          // A tried case gets y1 = (int)(10 * (1 - ratio)) + 2 slots plus y2 = (int)(10 * (1 -
          // maxtries)). With tries 10 and 5 and successes 5 and 5, case 1 gets 7 + 0 and case 2
          // gets 2 + 5, two untried cases get 15 each, so maxfresh is 44.
          int y1 = (int) (10*(1-probabilitycorrect[i]))+2;
          for(int j=1;j<y1+1;j++) siratochoice[maxfresh+j]=i;
          int y2 = (int) (10*(1-maxtries[i]));
          for(int j=1;j<y2+1;j++) siratochoice[maxfresh+y1+j]=i;
          maxfresh = maxfresh+y1+y2;
        }
                                   // An untried case gets a fixed 15 slots. With ratios between 0
                                   // and 1 a tried case gets at most 12 + 9 = 21, so at most 84 of
                                   // the 100 slots are used.
                                   if(probabilitycorrect[i]== 2) { // if zero tries then same probability as all
                                    for(int j=1;j<16;j++) siratochoice[maxfresh+j]=i;
                                    maxfresh = maxfresh+15;
                                   }
        } 
        // This local case1 shadows the final launcher field and holds the drawn case; 0 means none
        // found yet.
        int case1 = 0;
        Random generator = new Random();
        // draw until a case of the selected operation is found
        while (case1==0 ){
          // Draws a slot in 1 to maxfresh. sellectedoperation 3 accepts any case, 1 only cases 1
          // and 2, 2 only cases 3 and 4; with 0 no slot is accepted and the loop does not end, so
          // callers must set it first.
          int y = generator.nextInt(maxfresh)+1; 
          if (sellectedoperation == 3) {
            case1 = siratochoice[y]; if(case1<3) theoperation=1; else theoperation=2;
          }
          if(sellectedoperation==1 & siratochoice[y]<3) {case1 = siratochoice[y]; theoperation=1;}
          if(sellectedoperation==2 & siratochoice[y]>2) {case1 = siratochoice[y]; theoperation=2;}
        }
        int end3=0; 
        if(theoperation == 1) {
          while(end3==0){
            // Rejection sampling over the addition half of the table, indices 1 to 3240, until an
            // entry of the drawn case appears.
            int yii = generator.nextInt(3240)+1;
            if(case1 == caseofoperation[yii] ) {
              kk=yii;
              end3 = 1;
            }
          }
        }
        end3=0;
        if (theoperation == 2){
          while (end3==0) {
            // The same over the subtraction half, indices 3241 to 7245.
            int yii = generator.nextInt(4005)+3241;
            if(case1 == caseofoperation[yii] ) {
              kk=yii;
              end3=1;
            }
          }
        }
        number1ofOp = number1ofoperation[kk];
        number2ofOp = number2ofoperation[kk];
        // For 52 - 27 this gives monades 2 and 7 and decades 5 and 2.
        monades1ofOp = number1ofOp % 10; monades2ofOp = number2ofOp % 10;
        decades1ofOp = number1ofOp / 10; decades2ofOp = number2ofOp / 10;
        if(theoperation ==1) {
          theRezult = number1ofOp + number2ofOp ; 
          theMonRezult = monades1ofOp+monades2ofOp; 
          theDecRezult = decades1ofOp+decades2ofOp ;
        }
        if(theoperation ==2) {
          theRezult = number1ofOp - number2ofOp ; 
          // With a borrow the units result includes the borrowed ten, so 52 - 27 gives 10 + 2 - 7
          // = 5, while theDecRezult stays 5 - 2 = 3 without the borrow, which changecolor allows
          // for.
          if (monades1ofOp < monades2ofOp) theMonRezult = 10 + monades1ofOp-monades2ofOp; 
          else theMonRezult = monades1ofOp-monades2ofOp;
          theDecRezult = decades1ofOp-decades2ofOp ;
        }
      }

      /**
       * Enables or disables all eleven keypad buttons, enter included.
       */
      public void buttonsenabled() {
        for(int i=0;i<11;i++) button[i].setEnabled(true);
      }
      public void buttonsnotenabled() {
        for(int i=0;i<11;i++) button[i].setEnabled(false);
      }

      /**
       * Shows a two-line text overlay on baseLabel with exithelpb to close it; the exithelpb
       * handler hides the same three parts.
       */
      public void writeinstructions() {
        int width,height;
        width = 350; height = 420;
        findtheposition(width,height,660,150);
        baseLabel.setBounds(xpos,ypos,xwidth,yheight);
        width = 370; height = 520;
        findtheposition(width,height,50,40);
        exithelpb.setBounds(xpos,ypos,xwidth,yheight);
        textlineLabel[1].setText(" \u00c3\u00e9\u00e1 \u00ed\u00e1 \u00e3\u00f1\u00dc\u00f8\u00e5\u00e9\u00f2 \u00f3\u00e5 \u00ec\u00e9\u00e1 \u00dc\u00f3\u00f0\u00f1\u00e7 \u00de \u00ea\u00fc\u00ea\u00ea\u00e9\u00ed\u00e7 \u00e8\u00dd\u00f3\u00e7 \u00ea\u00dc\u00ed\u00e5 \u00ea\u00eb\u00e9\u00ea \u00f0\u00dc\u00ed\u00f9 ");
        textlineLabel[2].setText(" \u00f4\u00e7\u00f2 \u00ea\u00e1\u00e9 \u00e8\u00e1 \u00e3\u00df\u00ed\u00e5\u00e9 \u00f0\u00f1\u00dc\u00f3\u00e9\u00ed\u00e7. \u00cc\u00e5\u00f4\u00dc \u00e3\u00f1\u00dc\u00f8\u00e5 \u00f4\u00ef\u00ed \u00e1\u00f1\u00e9\u00e8\u00ec\u00fc \u00f0\u00ef\u00f5 \u00e8\u00dd\u00eb\u00e5\u00e9\u00f2. ");
        for(int i=1;i<3;i++){
          width = 350; height = 430 +(i-1)*40;
          findtheposition(width,height,650,40);
          textlineLabel[i].setBounds(xpos,ypos,xwidth,yheight);
        }
      }


      /**
       * Starts one round: draws a problem, resets the help flags and every box, preselects the
       * answer box, disables input with wait set, and leaves it to writeaddition to display the
       * problem and release input.
       */
      public void imagesrun(){

        // Fixes the selection to subtraction only, so thenumbersToAdd draws from cases 3 and 4
        // whatever the tick labels set.
        sellectedoperation = 2; // select what operation you want to exercise

        thenumbersToAdd();

        hastakenhelp = false;
        answerisgiven = false;
        instructions1b.setEnabled(false); instructions2b.setEnabled(false);instructions5b.setEnabled(false); 
        instructions3b.setEnabled(false); instructions4b.setEnabled(false); teacherb.setEnabled(false); towriteb.setEnabled(false);
        button[10].setEnabled(false); wait = true;
        teacheracted = false;
        // Box 9 is preselected so the pupil can type the answer straight away.
        postowrite = 9;
        for (int i=1;i<10;i++) alldigits[i] = 0; 
        // Boxes 1 to 9 start with -1 digits, so any later rebuild of their text yields the empty
        // string.
        for (int i=1;i<10;i++) {
          thedigit[i][1] = -1;
          thedigit[i][2] = -1;
          iswrong[i] = false; stofposition[i] = "";
        } 
        thepro = 0;
        int width,height;
        width = 60; height = 60;
        findtheposition(width,height,1250,350);
        pinakasLabel.setBounds(xpos,ypos,xwidth,yheight);

        writeaddition ppwa = new writeaddition(); new Thread(ppwa).start();

      }


      /**
       * Moves the history rows, legend and info widgets off screen; only w == 1 does anything.
       */
      public void clearHistoryDisplay(int w) {
        if(w==1){
          for(int i=1;i<5;i++){
            casePanel[i].setBounds(-400,0,50,50);
            for(int j=1;j<3;j++) caseLabel[i][j].setBounds(-400,0,50,50);
            numsuccessPanel[i].setBounds(-400,0,50,50); numsuccessLabel[i].setBounds(-400,0,50,50);
            successPanel[i].setBounds(-400,0,50,50);  triesPanel[i].setBounds(-400,0,50,50);
          }
          explainPanel.setBounds(-1000,0,0,0); explainLabel.setBounds(-1000,0,0,0); 
          infoPanel.setBounds(-1000,0,0,0); info1Label.setBounds(-1000,0,0,0); info2Label.setBounds(-1000,0,0,0);
        }
      }

      /**
       * Lays out the choice screen: moves play components off screen or to zero size, paints the
       * gray and light gray halves, and places the history buttons and the title.
       */
      public void screenForChoices(){
        int width,height;
        clearHistoryDisplay(1);
        playb.setEnabled(true); baseLabel.setBounds(-3000,0,0,0);
        homeb.setBounds(0,0,0,0); instructions1b.setBounds(0,0,0,0); instructions2b.setBounds(0,0,0,0); 
        instructions3b.setBounds(0,0,0,0); instructions5b.setBounds(0,0,0,0); instructions4b.setBounds(0,0,0,0);
        additionPanel.setBounds(-1000,0,0,0); num1OfAddLabel.setBounds(-1000,0,0,0); num2OfAddLabel.setBounds(-1000,0,0,0);
        textnum1OfAddLabel.setBounds(-1000,0,0,0); textnum2OfAddLabel.setBounds(-1000,0,0,0);
        answersPanelLabel.setBounds(-1000,0,0,0);
        for(int i=0;i<11;i++) button[i].setBounds(-1000,0,0,0);
        backgroundPanel.setBounds(0,0,screenW/2,screenH); backgroundPanel.setBackground(Color.gray);
        historyPanel.setBackground(Color.lightGray); historyPanel.setBounds(screenW/2,0,screenW/2,screenH);
        width = 800; height = 20;
        findtheposition(width,height,150,30);
        historyb.setBounds(xpos,ypos,xwidth,yheight);
        width = 970; height = 20;
        findtheposition(width,height,250,30);
        newhistoryb.setBounds(xpos,ypos,xwidth,yheight);
        width = 70; height = 100;
        findtheposition(width,height,550,50);
        TittleLabel.setBounds(xpos,ypos,xwidth,yheight);
        // The loop covers only index 3, so only that title line is placed.
        for(int i=3;i<4;i++) { 
          width = 75; height = 100;
          findtheposition(width,height,550,50);
          lineofTittleLabel[i].setBounds(xpos,ypos,xwidth,yheight);}
          // The prompt and operation panels stay at zero size on this screen.
          choosePanel.setBounds(0,0,0,0);
          addPanel.setBounds(0,0,0,0);
          minusPanel.setBounds(0,0,0,0);
      }

      /**
       * Places the static play-screen scenery and side buttons; the wall covers the top 70 percent
       * of the frame height and the floor the remaining 30 percent.
       */
      public void prepareScreenForplay(){
        int width,height;
        width = 60; height = 60;
        findtheposition(width,height,1250,350);
        pinakasLabel.setBounds(xpos,ypos,xwidth,yheight);
        width = 10; height = 90;
        findtheposition(width,height,50,50);
        teacherb.setBounds(xpos,ypos,xwidth,yheight);
        width = 10; height = 150;
        findtheposition(width,height,50,50);
        towriteb.setBounds(xpos,ypos,xwidth,yheight);
        width = 10; height = 210;
        findtheposition(width,height,50,50);
        instructions5b.setBounds(xpos,ypos,xwidth,yheight);
        width = 165; height = 330;
        findtheposition(width,height,150,177);
        flowers1Label.setBounds(xpos,ypos,xwidth,yheight);
        width = 1020; height = 330;
        findtheposition(width,height,193,177);
        flowers2Label.setBounds(xpos,ypos,xwidth,yheight);
        width = 120; height = 450;
        findtheposition(width,height,250,250);
        table1Label.setBounds(xpos,ypos,xwidth,yheight);
        width = 1000; height = 450;
        findtheposition(width,height,250,250);
        table2Label.setBounds(xpos,ypos,xwidth,yheight);
        width = 150; height = 0;
        findtheposition(width,height,60,50);
        homeb.setBounds(xpos,ypos,xwidth,yheight);
        width = 150; height = 0;
        findtheposition(width,height,60,50);
        homeb.setBounds(xpos,ypos,xwidth,yheight);
        playb.setEnabled(true); homeb.setEnabled(true);
        wallPanelLabel.setBounds(0,0,screenW,(int)(0.7*screenH)); 
        floorPanelLabel.setBounds(0,(int)(0.7*screenH),screenW,(int)(0.3*screenH));
      }

      /**
       * Removes every choice-screen component and then calls imagesrun, so the round starts after
       * prepareScreenForplay has placed the scenery.
       */
      public void clearscreenForPlay(){
        clearHistoryDisplay(1);
        for(int i=1;i<3;i++) textlineLabel[i].setBounds(0,0,0,0);
        baseLabel.setBounds(0,0,0,0); exithelpb.setBounds(0,0,0,0);
        backgroundPanel.setBounds(-3000,0,0,0); historyPanel.setBounds(-3000,0,0,0);
        choosePanel.setBounds(-3000,0,0,0); textchooseLabel.setBounds(-3000,0,0,0);
        addPanel.setBounds(-3000,0,0,0); textaddLabel.setBounds(-3000,0,0,0);
        minusPanel.setBounds(-3000,0,0,0); textminusLabel.setBounds(-3000,0,0,0);
        acceptaddLabel.setBounds(-3000,0,0,0); acceptminusLabel.setBounds(-3000,0,0,0);
        TittleLabel.setBounds(-1000,0,0,0);
        for(int i=1;i<5;i++) lineofTittleLabel[i].setBounds(-1000,0,0,0);
        historyb.setBounds(-400,0,0,0); newhistoryb.setBounds(-400,0,0,0);
        imagesrun();
      }

      /**
       * Resets the history to four zero records: hides the rows, zeroes the counters and
       * overwrites the file through a fresh HistoryData. Reached from the clear button and when
       * the file is missing or has no data lines.
       */
      public void initialiseHistory(int x1){
        for(int i=1;i<5;i++){
          numsuccessPanel[i].setBounds(-400,0,50,50); numsuccessLabel[i].setBounds(-400,0,50,50);
          successPanel[i].setBounds(-400,0,50,50); triesPanel[i].setBounds(-400,0,50,50);
        }
        explainLabel.setBounds(-1000,0,0,0); explainPanel.setBounds(-1000,0,0,0);
        for(int i=1;i<5;i++){
          successes[i] = 0;
          tries[i] = 0;
        }
        // Opening for writing truncates the file, so the four 0,0 lines replace any old content.
        HistoryData newh = new HistoryData();
        newh.openfile();
        for(int i=1;i<5;i++){
          newh.addRecord(0,0);
        }
        newh.closefile();

      }

      /**
       * Saves the four current counters, one tries,successes line per case, overwriting the file.
       */
      public void Dealwritehistoryfile(){
        HistoryData newh = new HistoryData();
        newh.openfile();
          for(int i=1;i<5;i++){
            newh.addRecord(tries[i],successes[i]);
          }
          newh.closefile();
      }

      /**
       * Reloads the counters and draws two rows, for cases 3 and 4, each with a text count and a
       * bar.
       */
      public void displayHistory(){
        float width;
        // Counters are zeroed first because readRecords only fills the cases it finds lines for.
        for(int i=1;i<5;i++) {tries[i] = 0; successes[i] = 0;}
        readhistory();
        int width1,height1;
        width1 = 830; height1 = 60;
        findtheposition(width1,height1,120,30);
        explainPanel.setBounds(xpos,ypos,xwidth,yheight);
        explainLabel.setBounds(xpos,ypos,xwidth,yheight);
        int rowStep = (int)(60*ypixel);
        int rowFontSize = (int)(24*xpixel);
        // Row i shows case i + 2, while the row panels and labels use index i; rows are 60 design
        // pixels apart.
        for(int i=1;i<3;i++){
          width1 = 690; height1 = 100;
          findtheposition(width1,height1,130,50);
          casePanel[i+2].setBounds(xpos,ypos+(i-1)*rowStep,xwidth,yheight);
          width1 = 690; height1 = 105;
          findtheposition(width1,height1,130,20);
          caseLabel[i+2][1].setBounds(xpos,ypos+(i-1)*rowStep,xwidth,yheight); 
          caseLabel[i+2][2].setBounds(xpos,ypos+(i-1)*rowStep+(int)(20*ypixel),xwidth,yheight); 
          width1 = 830; height1 = 104;
          findtheposition(width1,height1,120,40);
          numsuccessPanel[i].setBounds(xpos,ypos+(i-1)*rowStep,xwidth,yheight);
          String xStri = Integer.toString(successes[i+2]);
          String yStri = Integer.toString(tries[i+2]);
          numsuccessLabel[i].setFont(new Font("Serif", Font.BOLD,rowFontSize));
          String zStri = xStri+" / "+yStri+" ";
          numsuccessLabel[i].setText(zStri); numsuccessLabel[i].setBounds(xpos,ypos+(i-1)*rowStep,xwidth,yheight);
          width1 = 960; height1 = 104;
          findtheposition(width1,height1,350,40);
          triesPanel[i].setBounds(xpos,ypos+(i-1)*rowStep,xwidth,yheight);
          successPanel[i].setBounds(-1000,0,0,0); triesPanel[i].setBackground(Color.yellow);
          // triesPanel spans the full width and turns red when any try failed; successPanel covers
          // the success share on top of it. For 3 of 4 at xpixel 1, the bar is (int)(350 * 0.75) =
          // 262 pixels wide.
          if(tries[i+2]>0) {
            width = successes[i+2]; float height = (float) tries[i+2];
            if (height>width) triesPanel[i].setBackground(Color.red);
            width = (float) successes[i+2]/height; 
            width1 = xwidth;
            xwidth = (int)(width1*width);
            successPanel[i].setBounds(xpos,ypos+(i-1)*rowStep,xwidth,yheight);}
        }
      }
      /**
       * Delegates to the shared history object; a missing or empty file is rewritten with zeros.
       */
      public void readhistory() { 
    	history.readhistoryfile();
      }

      /**
       * Clears every box digit, flag and text and moves all column-form components off screen,
       * before a helper screen lays out its own parts.
       */
      public void initialisemethod(){
        for(int i=1;i<10;i++) alldigits[i] = 0;
        for(int i=1;i<10;i++) {
          thedigit[i][1] = -1;
          thedigit[i][2] = -1;
          iswrong[i] = false; stofposition[i] = "";
        }
        textmon1lastLabel.setText(""); textmon2lastLabel.setText(""); 
        textdec1lastLabel.setText(""); textdec2lastLabel.setText(""); textanswerOfAddLabel.setText(""); 
        textdecOfAddLabel.setText(""); textmonOfAddLabel.setText(""); textUpdecLabel.setText(""); textUpmonLabel.setText(""); 
        lineLabel.setBounds(-1000,0,0,0); monadesLabel.setBounds(-1000,0,0,0); decadesLabel.setBounds(-1000,0,0,0);
        monOfAddLabel.setBounds(-1000,0,0,0); textmonOfAddLabel.setBounds(-1000,0,0,0); decOfAddLabel.setBounds(-1000,0,0,0);
        textdecOfAddLabel.setBounds(-1000,0,0,0);
        UpmonLabel.setBounds(-1000,0,0,0); textUpmonLabel.setBounds(-1000,0,0,0);
        UpdecLabel.setBounds(-1000,0,0,0); textUpdecLabel.setBounds(-1000,0,0,0); 
        mon1lastLabel.setBounds(-1000,0,0,0); dec1lastLabel.setBounds(-1000,0,0,0); mon2lastLabel.setBounds(-1000,0,0,0);
        dec2lastLabel.setBounds(-1000,0,0,0); textmon1lastLabel.setBounds(-1000,0,0,0); textdec1lastLabel.setBounds(-1000,0,0,0);
        textmon2lastLabel.setBounds(-1000,0,0,0); textdec2lastLabel.setBounds(-1000,0,0,0);
        plus1lastLabel.setBounds(-1000,0,0,0); plus2lastLabel.setBounds(-1000,0,0,0); plus3lastLabel.setBounds(-1000,0,0,0);
        arc1Label.setBounds(-1000,0,0,0); arc2Label.setBounds(-1000,0,0,0); arc3Label.setBounds(-1000,0,0,0); 
        monOfAddLabel.setBounds(-1000,0,0,0); textmonOfAddLabel.setBounds(-1000,0,0,0); decOfAddLabel.setBounds(-1000,0,0,0);
        textdecOfAddLabel.setBounds(-1000,0,0,0);
        UpmonLabel.setBounds(-1000,0,0,0); textUpmonLabel.setBounds(-1000,0,0,0);
        UpdecLabel.setBounds(-1000,0,0,0); textUpdecLabel.setBounds(-1000,0,0,0); 
      }

      /**
       * Ends a round after a correct answer: hides the problem and overlay, clears the column form
       * and re-enables play and home, so the next round starts from playb.
       */
      public void clearScreenOfplay1(){
        for(int i=1;i<3;i++) textlineLabel[i].setBounds(0,0,0,0);
        baseLabel.setBounds(0,0,0,0); exithelpb.setBounds(0,0,0,0);
        additionPanel.setBounds(-1000,0,0,0); num1OfAddLabel.setBounds(-1000,0,0,0); num2OfAddLabel.setBounds(-1000,0,0,0);
        textnum1OfAddLabel.setBounds(-1000,0,0,0); textnum2OfAddLabel.setBounds(-1000,0,0,0);
        plusOfAddLabel.setBounds(-1000,0,0,0); equalOfAddLabel.setBounds(-1000,0,0,0); answerOfAddLabel.setBounds(-1000,0,0,0);
        textanswerOfAddLabel.setBounds(-1000,0,0,0); initialisemethod(); 
        playb.setEnabled(true); homeb.setEnabled(true);
        givenanswerLabel.setBounds(-1000,0,0,0); textgivenanswerLabel.setBounds(-1000,0,0,0);

      }

      /**
       * Repaints every box of the active helper: numberRIcon if flagged, numberWIcon if empty and
       * numberGIcon if filled; the answer box only switches between numberRIcon and numberWIcon.
       * Callers then give the clicked box numberGIcon.
       */
      public void changeallLabelscolor(){
        if(thepro==1){
          if(iswrong[9]) answerOfAddLabel.setIcon(numberRIcon);
          else answerOfAddLabel.setIcon(numberWIcon);
          if(iswrong[1]) decOfAddLabel.setIcon(numberRIcon);
          else { if(stofposition[1] == "") decOfAddLabel.setIcon(numberWIcon); else decOfAddLabel.setIcon(numberGIcon);}
          if(iswrong[2]) monOfAddLabel.setIcon(numberRIcon);
          else { if(stofposition[2] == "") monOfAddLabel.setIcon(numberWIcon); else monOfAddLabel.setIcon(numberGIcon);}
          // For periptosi 1 the units box keeps numberGIcon whatever its state; its click handler
          // also skips that case.
          if(thepro==1 & periptosi==1) monOfAddLabel.setIcon(numberGIcon);
        }
        if(thepro==2){
          if(iswrong[9]) answerOfAddLabel.setIcon(numberRIcon);
          else answerOfAddLabel.setIcon(numberWIcon);
          if(iswrong[5]) decOfAddLabel.setIcon(numberRIcon);
          else { if(stofposition[5] == "") decOfAddLabel.setIcon(numberWIcon); else decOfAddLabel.setIcon(numberGIcon);}
          if(iswrong[6]) monOfAddLabel.setIcon(numberRIcon);
          else { if(stofposition[6] == "") monOfAddLabel.setIcon(numberWIcon); else monOfAddLabel.setIcon(numberGIcon);}

          if(iswrong[7]) UpdecLabel.setIcon(numberRIcon);
          else { if(stofposition[7] == "") UpdecLabel.setIcon(numberWIcon); else UpdecLabel.setIcon(numberGIcon);}
          if(iswrong[8]) UpmonLabel.setIcon(numberRIcon);
          else { if(stofposition[8] == "") UpmonLabel.setIcon(numberWIcon); else UpmonLabel.setIcon(numberGIcon);}
        }

      }

      /**
       * Handles clicks on the tick labels, sound circles and answer boxes; clicking a box makes it
       * postowrite, enables the keypad, erases its last digit and recolours the boxes.
       */
      class theMouseListener extends MouseInputAdapter {
            public theMouseListener(){}         // constructor
            public void mouseClicked(MouseEvent e){
              // Tick toggle: sellectedoperation 0 or 2 means addition is off, so it is turned on
              // by adding 1; otherwise it is removed, and play is disabled when nothing is left
              // selected.
              if(e.getSource() == acceptaddLabel){
                if(sellectedoperation==0|sellectedoperation==2){
                  acceptaddLabel.setIcon(acceptIcon);
                  sellectedoperation++; playb.setEnabled(true);
                  
                } else {
                  acceptaddLabel.setIcon(notacceptIcon);
                  sellectedoperation--; if(sellectedoperation == 0) playb.setEnabled(false);
                  
                }
              } 
              if(e.getSource() == acceptminusLabel){
                if(sellectedoperation==0|sellectedoperation==1){
                  acceptminusLabel.setIcon(acceptIcon);
                  sellectedoperation = sellectedoperation+2; playb.setEnabled(true);
                 
                } else {
                  acceptminusLabel.setIcon(notacceptIcon);
                  sellectedoperation = sellectedoperation-2; if(sellectedoperation == 0) playb.setEnabled(false);
                  
                }
              }
              // The answer box is the only box whose selection enables enter.
              if(!wait&e.getSource()==answerOfAddLabel) {
                buttonsenabled(); button[10].setEnabled(true);
                postowrite = 9; deletedigit(); changeallLabelscolor();
                answerOfAddLabel.setIcon(numberGIcon);
              }
              // Teacher cases select box 1 and write cases box 5.
              if(!wait&e.getSource()==decOfAddLabel){
                buttonsenabled();
                if(periptosi<5)   postowrite = 1;
                else postowrite = 5;
                deletedigit();changeallLabelscolor();
                button[10].setEnabled(false);
                decOfAddLabel.setIcon(numberGIcon);
              }
              // The units box cannot be selected in periptosi 1.
              if(!wait&e.getSource()==monOfAddLabel & periptosi!=1){
                buttonsenabled();  button[10].setEnabled(false);
                if(periptosi<5)  postowrite = 2;
                else postowrite = 6;
                deletedigit();changeallLabelscolor();
                monOfAddLabel.setIcon(numberGIcon);
              }
              // Upper boxes cannot be selected in periptosi 1 or 3, and only write cases erase a
              // digit; unlike the other boxes these checks do not test wait.
              if(e.getSource()==UpdecLabel & (periptosi!=1 & periptosi!=3)){
                buttonsenabled();
                if(periptosi<5) postowrite = 3;
                else postowrite = 7;
                if(periptosi>4) deletedigit(); 
                changeallLabelscolor();
                button[10].setEnabled(false);   
                UpdecLabel.setIcon(numberGIcon);
              }
              if(e.getSource()==UpmonLabel & (periptosi!=1 & periptosi!=3)){
                buttonsenabled();  
                postowrite = 4;
                if(periptosi>4) {postowrite = 8;
                // Box 8 takes one digit for the cases without carry or borrow and two otherwise,
                // matching the checks in writenumber and changecolor.
                if(periptosi==6 | periptosi == 8) digitsofcase[8] = 1; else digitsofcase[8] = 2;}
                if(periptosi>4) deletedigit(); 
                  
                changeallLabelscolor();
                button[10].setEnabled(false);  
                UpmonLabel.setIcon(numberGIcon);
              }
              // The two circles act as a radio pair for withsound, which the workers read before
              // each clip.
              if(e.getSource() == circle1Label){
                circle1Label.setIcon(circledotIcon);
                circle2Label.setIcon(circleWIcon);
                withsound = true;
              }
              if(e.getSource() == circle2Label){
                circle1Label.setIcon(circleWIcon);
                circle2Label.setIcon(circledotIcon);
                withsound = false;
              }
            }

            public void mousePressed(MouseEvent e){}
            public void mouseReleased(MouseEvent e){}
            public void mouseEntered(MouseEvent e){}
            public void mouseExited(MouseEvent e){}
        }

        /**
         * Reads and writes the per-user history file, one tries,successes line per case in case
         * order. It fills and saves the outer tries and successes arrays and uses the outer input
         * Scanner.
         */
        class HistoryData
        {
          private Formatter output;

          /**
           * Returns 0 on success and 1 when the file cannot be opened, in which case addRecord
           * writes nothing.
           */
          public int openfile(){

          try
          {

           File file = DataPaths.getDataFile("Files/" + filenameSt);
           output = new Formatter(file);
           return 0;

        }

        catch (Exception e )
        {
          output = null;
          return 1;
        }
      }

      public void closefile(){
        if(output!=null) { output.close(); output = null; }
      }

      /**
       * Returns 0 with input ready, or 1 with input set to null when the file does not exist.
       */
      public int openfileRead(){

        try
        {

           File dataFile = DataPaths.getDataFile("Files/" + filenameSt);
           input = new Scanner(dataFile, "UTF-8");
           return 0;

        }

        catch (FileNotFoundException e )
        {
          input = null;
          return 1;
        }
      }
      
      public void closefileRead(){
        if(input!=null) { input.close(); input = null; }
      }

      /**
       * A file that cannot be opened leads to initialiseHistory, which writes four zero records.
       */
      public void readhistoryfile(){
          if(openfileRead()==0) {
             readRecords(); closefileRead();
          } else initialiseHistory(1);

      }
      
      /**
       * Writes records 1 to kk - 1, so kk = 5 saves all four cases.
       */
      public void writehistoryfile(int kk){
        HistoryData newh = new HistoryData();
        newh.openfile();
        for(int i=1;i<kk;i++){
          newh.addRecord(tries[i],successes[i]);
        }
        newh.closefile(); 
      }

      public void readRecords()
      {

        if(input==null) {
          initialiseHistory(1); return;
        }

        int count = 0; 
        String line;
        while ( input.hasNextLine() ){
           line  = input.nextLine();
           // Blank lines do not advance the case index.
           if ( line.length() == 0 ) continue;
           count++;
           int comma = line.indexOf(',');
           // A line without a comma still takes a case index, leaving that case's counters as they
           // were.
           if (comma < 0) continue;
           // Non-numeric text throws NumberFormatException out of this method, and a fifth data
           // line would index past the five-slot arrays.
           tries[count] = Integer.parseInt(line.substring(0,comma).trim());
           successes[count] = Integer.parseInt(line.substring(comma+1).trim());
        }
        // A file with no non-blank lines is treated like a missing one.
        if (count == 0) {
           initialiseHistory(1);
        }
      }

      /**
       * Writes one line such as 4,3 followed by the platform line separator; with no open file it
       * does nothing, and a write error is shown in a dialog.
       */
      public void addRecord(int tries, int successes)
      {

         try
         {
            if ( output == null ) return;
            output.format("%d,%d%n", tries, successes);
         }
         catch ( Exception e )
         {
            JOptionPane.showMessageDialog( null,"ERROR in addRecord:\n" + e.toString());
         }
      }
    } 

    /**
     * Value holder for one tries and successes pair; both constructors go through the setters.
     */
    class HistoryRecord
    {
       private int tries;
       private int successes;

       public HistoryRecord(){
          this(0, 0);
       }

       public HistoryRecord(int tries, int successes){
          setTries(tries);
          setSuccesses(successes);
       }

       public void setTries(int tries){
          this.tries = tries;
       }

       public int getTries(){
          return tries;
       }

       public void setSuccesses(int successes){
          this.successes = successes;
       }

       public int getSuccesses(){
          return successes;
       }
    } 

    /**
     * Displays a new problem step by step: keypad row, answer strip and operation panel, then
     * first number, sign, second number, equals and an empty answer box, with short pauses
     * between. It ends by enabling the helpers and keypad and clearing wait.
     */
    class writeaddition implements Runnable {
        public void run(){
          int width,height;
          width = 350; height = 610;
          int width1 = (int) (54*xpixel);
          int height1 = (int) (40*ypixel);
          int width2 = (int) (59*xpixel);
          try{
            // Eleven buttons in one row, 59 design pixels apart; at xpixel 1 button 10 starts at x
            // = 350 + 10 * 59 = 940.
            for(int i=0;i<11;i++) button[i].setBounds((int)(width*xpixel)+i*width2,(int)(height*ypixel)-(int)(15*ypixel),width1,height1);
            buttonsnotenabled();
            width = 338; height = 585;
            findtheposition(width,height,670,60);
            answersPanelLabel.setBounds(xpos,ypos,xwidth,yheight);
            width = 330; height = 103;
            findtheposition(width,height,430,70);
            additionPanel.setBounds(xpos,ypos,xwidth,yheight);
            Thread.sleep(500);
            width = 350; height = 113;
            findtheposition(width,height,70,50);
            num1OfAddLabel.setBounds(xpos,ypos,xwidth,yheight); textnum1OfAddLabel.setText(Integer.toString(number1ofOp));
            textnum1OfAddLabel.setBounds(xpos,ypos,xwidth,yheight);
            Thread.sleep(100);
            width = 440; height = 118;
            findtheposition(width,height,45,38);
            plusOfAddLabel.setBounds(xpos,ypos,xwidth,yheight);
            // The sign icon follows theoperation, 1 for plus and 2 for minus.
            if(theoperation==1) plusOfAddLabel.setIcon(plusIcon); else plusOfAddLabel.setIcon(minusIcon);
            Thread.sleep(100);
            width = 505; height = 113;
            findtheposition(width,height,70,50);
            num2OfAddLabel.setBounds(xpos,ypos,xwidth,yheight); textnum2OfAddLabel.setText(Integer.toString(number2ofOp)); 
            textnum2OfAddLabel.setBounds(xpos,ypos,xwidth,yheight);
            Thread.sleep(100);
            width = 595; height = 118;
            findtheposition(width,height,45,38);
            equalOfAddLabel.setBounds(xpos,ypos,xwidth,yheight);
            Thread.sleep(100);
            width = 665; height = 113;
            findtheposition(width,height,70,50);
            answerOfAddLabel.setBounds(xpos,ypos,xwidth,yheight);
            textanswerOfAddLabel.setBounds(xpos,ypos,xwidth,yheight); answerOfAddLabel.setIcon(numberGIcon);
            textanswerOfAddLabel.setText("");

            width = 140; height = 480;
            findtheposition(width,height,50,40);
            instructions1b.setBounds(xpos,ypos,xwidth,yheight);
            width = 290; height = 480;
            findtheposition(width,height,50,40);
            instructions2b.setBounds(xpos,ypos,xwidth,yheight);
            width = 1020; height = 480;
            findtheposition(width,height,50,40);
            instructions3b.setBounds(xpos,ypos,xwidth,yheight);
            width = 1170; height = 480;
            findtheposition(width,height,50,40);
            instructions4b.setBounds(xpos,ypos,xwidth,yheight);

            // The spoken hint plays only on the first round with sound on, and the sleep keeps
            // input locked meanwhile.
            if (withsound & firsttime) {
              Sound.play("Files/Sounds/writeanswerorbuttons.wav"); Thread.sleep(4000);
            }
            instructions1b.setEnabled(true); instructions2b.setEnabled(true); instructions3b.setEnabled(true); 
            instructions4b.setEnabled(true); teacherb.setEnabled(true); towriteb.setEnabled(true); buttonsenabled(); 
            // Clearing firsttime makes later rounds skip the hint; instructions5b stays disabled
            // until a helper enables it.
            wait = false; firsttime = false;
    } catch (Exception u) {};
    }
    }

    /**
     * Lays out the column form for the pupil to fill: headers, both numbers digit by digit, sign,
     * line and empty answer boxes, plus upper boxes only when a carry or borrow is needed. No clip
     * plays; wait is cleared and the instruction buttons re-enabled at the end, while the keypad
     * stays off until a box is clicked.
     */
    class writemethod implements Runnable
    {

      public void  run(){     // thepro = 2 means write method
        initialisemethod(); int width1,height1;
        try{
          buttonsnotenabled(); 
          instructions1b.setEnabled(false); instructions2b.setEnabled(false); instructions5b.setEnabled(false); 
          instructions3b.setEnabled(false); instructions4b.setEnabled(false);
          if (theoperation == 1) plus1lastLabel.setIcon(plusIcon); else plus1lastLabel.setIcon(minusIcon);
          width1 = 870; height1 = 95;
          findtheposition(width1,height1,70,15);
          decadesLabel.setBounds(xpos,ypos,xwidth,yheight);
          width1 = 960; height1 = 95;
          findtheposition(width1,height1,70,15);
          monadesLabel.setBounds(xpos,ypos,xwidth,yheight);

          // Carry or borrow means a units sum above 9 for addition or a smaller first units digit
          // for subtraction; 52 - 27 shows the upper tens box.
          if ((theoperation == 1 & theMonRezult>9)| (theoperation == 2 & monades1ofOp<monades2ofOp)) {
            width1 = 870; height1 = 120;
            findtheposition(width1,height1,70,50);
            UpdecLabel.setIcon(numberWIcon);
            UpdecLabel.setBounds(xpos,ypos,xwidth,yheight);
            textUpdecLabel.setBounds(xpos,ypos,xwidth,yheight);
          }
          width1 = 870; height1 = 180;
          findtheposition(width1,height1,70,50);
          dec1lastLabel.setBounds(xpos,ypos,xwidth,yheight);
          textdec1lastLabel.setBounds(xpos,ypos,xwidth,yheight);
          String xStri = Integer.toString(decades1ofOp);
          textdec1lastLabel.setText(xStri);
          width1 = 780; height1 = 250;
          findtheposition(width1,height1,45,38);
          plus1lastLabel.setBounds(xpos,ypos,xwidth,yheight);
          width1 = 960; height1 = 180;
          findtheposition(width1,height1,70,50);
          mon1lastLabel.setBounds(xpos,ypos,xwidth,yheight);
          textmon1lastLabel.setBounds(xpos,ypos,xwidth,yheight);
          String yStri = Integer.toString(monades1ofOp);
          textmon1lastLabel.setText(yStri);
          width1 = 870; height1 = 240;
          findtheposition(width1,height1,70,50);
          dec2lastLabel.setIcon(numberGIcon);
          dec2lastLabel.setBounds(xpos,ypos,xwidth,yheight);
          textdec2lastLabel.setBounds(xpos,ypos,xwidth,yheight);
          xStri = Integer.toString(decades2ofOp);
          textdec2lastLabel.setText(xStri);
          width1 = 960; height1 = 240;
          findtheposition(width1,height1,70,50);
          mon2lastLabel.setIcon(numberGIcon);
          mon2lastLabel.setBounds(xpos,ypos,xwidth,yheight);
          textmon2lastLabel.setBounds(xpos,ypos,xwidth,yheight);
          yStri = Integer.toString(monades2ofOp);
          textmon2lastLabel.setText(yStri);
          width1 = 850; height1 = 295;
          findtheposition(width1,height1,200,10);
          lineLabel.setBounds(xpos,ypos,xwidth,yheight);
          width1 = 870; height1 = 308;
          findtheposition(width1,height1,70,50);
          decOfAddLabel.setIcon(numberWIcon);
          decOfAddLabel.setBounds(xpos,ypos,xwidth,yheight);
          textdecOfAddLabel.setBounds(xpos,ypos,xwidth,yheight);
          width1 = 960; height1 = 308;
          findtheposition(width1,height1,70,50);
          monOfAddLabel.setBounds(xpos,ypos,xwidth,yheight);
          textmonOfAddLabel.setBounds(xpos,ypos,xwidth,yheight);

          textanswerOfAddLabel.setText(""); answerOfAddLabel.setIcon(numberWIcon);
          monOfAddLabel.setIcon(numberWIcon);
          dec1lastLabel.setIcon(numberGIcon);
          mon1lastLabel.setIcon(numberGIcon);

          // The upper units box sits on the right for a carry, but the next block moves it above
          // the first units digit for a borrow, so the later setBounds wins.
          if ((theoperation == 1 & theMonRezult>9)| (theoperation == 2 & monades1ofOp<monades2ofOp)) {
            width1 = 1075; height1 = 210;
            findtheposition(width1,height1,70,50);
            UpmonLabel.setIcon(numberWIcon);
            UpmonLabel.setBounds(xpos,ypos,xwidth,yheight);
            textUpmonLabel.setBounds(xpos,ypos,xwidth,yheight);
          }
          if ((theoperation == 2 & monades1ofOp<monades2ofOp)) {
            width1 = 960; height1 = 120;
            findtheposition(width1,height1,70,50);
            UpmonLabel.setIcon(numberWIcon);
            UpmonLabel.setBounds(xpos,ypos,xwidth,yheight);
            textUpmonLabel.setBounds(xpos,ypos,xwidth,yheight);
          }
          
          teacheracted = true; wait = false;
          instructions1b.setEnabled(true); instructions2b.setEnabled(true); instructions5b.setEnabled(true);
          instructions3b.setEnabled(true); instructions4b.setEnabled(true);
          
        } catch (Exception u) {};  
      }
    }

    /**
     * Demonstrates the solution in column form with paced steps and optional sound: lays out both
     * numbers, then for addition shows the units sum and any carried ten, and for subtraction any
     * borrowed ten, with arcs linking the columns. Sleeps set the pace; wait stays true throughout
     * and the helper buttons come back only at the end.
     */
    class teachermethod implements Runnable
    {

      public void  run(){     // thepro = 1 means teacher method
        initialisemethod(); int width1,height1;
        try{
          wait = true;
            buttonsnotenabled(); 
            instructions1b.setEnabled(false); instructions2b.setEnabled(false); instructions4b.setEnabled(false); 
            instructions3b.setEnabled(false); instructions5b.setEnabled(false);
            teacherb.setEnabled(false); towriteb.setEnabled(false);
            
            if (theoperation == 1) plus1lastLabel.setIcon(plusIcon); else plus1lastLabel.setIcon(minusIcon);
            width1 = 870; height1 = 95;
            findtheposition(width1,height1,70,15);
            decadesLabel.setBounds(xpos,ypos,xwidth,yheight);
            width1 = 960; height1 = 95;
            findtheposition(width1,height1,70,15);
            monadesLabel.setBounds(xpos,ypos,xwidth,yheight);
            width1 = 870; height1 = 180;
            findtheposition(width1,height1,70,50);
            dec1lastLabel.setIcon(numberGIcon);
            dec1lastLabel.setBounds(xpos,ypos,xwidth,yheight);
            textdec1lastLabel.setBounds(xpos,ypos,xwidth,yheight);
            String xStri = Integer.toString(decades1ofOp);
            textdec1lastLabel.setText(xStri);
            width1 = 780; height1 = 250;
            findtheposition(width1,height1,45,38);
            plus1lastLabel.setBounds(xpos,ypos,xwidth,yheight);
            width1 = 960; height1 = 180;
            findtheposition(width1,height1,70,50);
            mon1lastLabel.setIcon(numberGIcon);
            mon1lastLabel.setBounds(xpos,ypos,xwidth,yheight);
            textmon1lastLabel.setBounds(xpos,ypos,xwidth,yheight);
            String yStri = Integer.toString(monades1ofOp);
            textmon1lastLabel.setText(yStri);
            width1 = 870; height1 = 240;
            findtheposition(width1,height1,70,50);
            dec2lastLabel.setIcon(numberGIcon);
            dec2lastLabel.setBounds(xpos,ypos,xwidth,yheight);
            textdec2lastLabel.setBounds(xpos,ypos,xwidth,yheight);
            xStri = Integer.toString(decades2ofOp);
            textdec2lastLabel.setText(xStri);
            width1 = 960; height1 = 240;
            findtheposition(width1,height1,70,50);
            mon2lastLabel.setIcon(numberGIcon);
            mon2lastLabel.setBounds(xpos,ypos,xwidth,yheight);
            textmon2lastLabel.setBounds(xpos,ypos,xwidth,yheight);
            yStri = Integer.toString(monades2ofOp);
            textmon2lastLabel.setText(yStri);
            width1 = 850; height1 = 295;
            findtheposition(width1,height1,200,10);
            lineLabel.setBounds(xpos,ypos,xwidth,yheight);
            width1 = 870; height1 = 308;
            findtheposition(width1,height1,70,50);
            decOfAddLabel.setIcon(numberWIcon);
            decOfAddLabel.setBounds(xpos,ypos,xwidth,yheight);
            textdecOfAddLabel.setBounds(xpos,ypos,xwidth,yheight);
            width1 = 960; height1 = 308;
            findtheposition(width1,height1,70,50);
            monOfAddLabel.setBounds(xpos,ypos,xwidth,yheight);
            textmonOfAddLabel.setBounds(xpos,ypos,xwidth,yheight);

            textanswerOfAddLabel.setText(""); answerOfAddLabel.setIcon(numberWIcon);
            
            // Exactly one opening clip plays, chosen by a units sum above or below 10 for addition
            // and by a smaller or not smaller first units digit for subtraction.
            if(withsound) {
              if(theoperation == 1 & theMonRezult>9){
                Sound.play("Files/ISounds/prosthesikratoumeno.wav"); Thread.sleep(4600);
              }
              if(theoperation == 1 & theMonRezult<10) {
                Sound.play("Files/ISounds/prosthesioxikratoumeno.wav"); Thread.sleep(5000);
              }
              if (theoperation == 2 & monades1ofOp<monades2ofOp) {
                Sound.play("Files/ISounds/monadesligoteres.wav"); Thread.sleep(6000);
              }
              // monades1ofOp > monades2ofOp - 1 is the same as monades1ofOp >= monades2ofOp.
              if (theoperation == 2 & monades1ofOp>monades2ofOp-1){
                Sound.play("Files/ISounds/monadesoxiligoteres.wav"); Thread.sleep(6000);
              }
            }
            // The upper tens box appears only for a carry or borrow; for a borrow the upper units
            // box is placed above the first units digit, its text label following later.
            if ((theoperation == 1 & theMonRezult>9)| (theoperation == 2 & monades1ofOp<monades2ofOp)) {
              width1 = 870; height1 = 120;
              findtheposition(width1,height1,70,50);
              UpdecLabel.setIcon(numberGIcon);
              UpdecLabel.setBounds(xpos,ypos,xwidth,yheight);
              textUpdecLabel.setBounds(xpos,ypos,xwidth,yheight);
            }
            if ((theoperation == 2 & monades1ofOp<monades2ofOp)) {
              width1 = 960; height1 = 120;
              findtheposition(width1,height1,70,50);
              UpmonLabel.setIcon(numberGIcon);
              UpmonLabel.setBounds(xpos,ypos,xwidth,yheight);
            }
            Thread.sleep(1200);
            // Addition: an arc links the units column toward the upper units box, which is shown
            // only when the units sum reaches 10.
            if (theoperation == 1) {
              // theMonRezult <= 10 & theMonRezult != 10 is the same as theMonRezult < 10.
              if(theMonRezult<= 10  & theMonRezult!=10) monOfAddLabel.setIcon(numberWIcon); 
              else monOfAddLabel.setIcon(numberGIcon);
              arc1Label.setIcon(arcB1Icon);
              width1 = 1035; height1 = 205;
              findtheposition(width1,height1,30,60);
              arc1Label.setBounds(xpos,ypos,xwidth,yheight);
              // Carry path, for 47 + 38: the upper units box shows 15, the units answer 15 - 10 =
              // 5 and the upper tens box 1, with arcs toward the tens column.
              if(theMonRezult>10 | theMonRezult==10) {
                width1 = 1075; height1 = 210;
                findtheposition(width1,height1,70,50);
                UpmonLabel.setIcon(numberGIcon);
                UpmonLabel.setBounds(xpos,ypos,xwidth,yheight);
                textUpmonLabel.setBounds(xpos,ypos,xwidth,yheight);
                if(withsound) {
                  Sound.play("Files/ISounds/prosthmonbrisk.wav"); Thread.sleep(2200);
                }
                xStri = Integer.toString(theMonRezult);
                textUpmonLabel.setText(xStri);
                if(withsound) {
                  Sound.play("Files/Sounds/N"+xStri+".wav"); Thread.sleep(1500);
                  Sound.play("Files/Sounds/grafoumeto.wav"); Thread.sleep(1000);
                  Sound.play("Files/Sounds/N"+xStri+".wav"); Thread.sleep(1200);
                } else Thread.sleep(1000);
                yStri = Integer.toString(theMonRezult-10);
                
                if(withsound) {
                  Sound.play("Files/Sounds/san.wav"); Thread.sleep(400);
                  Sound.play("Files/Sounds/N"+yStri+".wav");
                  textmonOfAddLabel.setText(yStri);
                  Thread.sleep(800);
                  Sound.play("Files/ISounds/kemiadecada.wav");
                  textUpdecLabel.setText("1");Thread.sleep(1200);
                  width1 = 835; height1 = 140;
                  findtheposition(width1,height1,30,60);
                  arc2Label.setIcon(arcB2Icon);
                  arc2Label.setBounds(xpos,ypos,xwidth,yheight);
                  width1 = 835; height1 = 205;
                  findtheposition(width1,height1,30,60);
                  arc3Label.setBounds(xpos,ypos,xwidth,yheight);
                  Sound.play("Files/ISounds/prosthesedec.wav");
                  Thread.sleep(3800);
                } else Thread.sleep(1000);
                // Without sound the same texts and arcs appear with one-second pauses instead of
                // clips.
                if(!withsound){
                  textmonOfAddLabel.setText(yStri); Thread.sleep(1000);
                  textUpdecLabel.setText("1");
                  width1 = 835; height1 = 140;
                  findtheposition(width1,height1,30,60);
                  arc2Label.setIcon(arcB2Icon);
                  arc2Label.setBounds(xpos,ypos,xwidth,yheight);
                  width1 = 835; height1 = 205;
                  findtheposition(width1,height1,30,60);
                  arc3Label.setBounds(xpos,ypos,xwidth,yheight);
                }
              }
              // No carry: only the arc under the tens column is shown.
              if(theMonRezult<10){
                width1 = 835; height1 = 205;
                findtheposition(width1,height1,30,60);
                arc3Label.setBounds(xpos,ypos,xwidth,yheight);
                if(withsound) {
                  Sound.play("Files/ISounds/prosthesemondec.wav"); Thread.sleep(3800);
                }
              }
            }
            // Subtraction: the units box starts empty and the upper units text label is placed
            // above the first units digit.
            if (theoperation == 2) {
              monOfAddLabel.setIcon(numberWIcon);
              width1 = 960; height1 = 120;
              findtheposition(width1,height1,70,50);
              textUpmonLabel.setBounds(xpos,ypos,xwidth,yheight);
              // Borrow path, for 52 - 27: the first tens digit 5 and units digit 2 switch to
              // numberGlineIcon, 12 appears in the upper units box and 4 in the upper tens box,
              // then the long arcs are shown.
              if (monades1ofOp<monades2ofOp) {
                if(withsound) {
                  Sound.play("Files/ISounds/pernoumemiade.wav"); Thread.sleep(2000);
                  xStri = Integer.toString(decades1ofOp);
                  // For the digit values listed in the test, the clip name takes the NF prefix
                  // instead of N.
                  if(decades1ofOp== 3 | decades1ofOp== 4) 
                    {Sound.play("Files/Sounds/NF"+xStri+".wav");
                  }else {Sound.play("Files/Sounds/N"+xStri+".wav");}
                  dec1lastLabel.setIcon(numberGlineIcon);
                  Thread.sleep(800);
                  Sound.play("Files/ISounds/ketiprosthetoume.wav"); Thread.sleep(1300);
                  yStri = Integer.toString(monades1ofOp);
                  Sound.play("Files/Sounds/N"+yStri+".wav"); Thread.sleep(800);
                  Sound.play("Files/ISounds/keginete.wav"); Thread.sleep(800);
                  yStri = Integer.toString(10 + monades1ofOp);
                  Sound.play("Files/Sounds/N"+yStri+".wav");
                  mon1lastLabel.setIcon(numberGlineIcon);
                  Thread.sleep(1500);
                  textUpmonLabel.setText(Integer.toString(monades1ofOp+10));
                  dec1lastLabel.setIcon(numberGlineIcon);
                  Sound.play("Files/ISounds/idecadesmenoun.wav"); Thread.sleep(1300);
                  yStri = Integer.toString(decades1ofOp-1);
                  if(decades1ofOp-1== 1|decades1ofOp-1== 3 | decades1ofOp-1== 4) 
                    {Sound.play("Files/Sounds/NF"+yStri+".wav");
                  }else {Sound.play("Files/Sounds/N"+yStri+".wav");}
                  Thread.sleep(800);
                  textUpdecLabel.setText(yStri); Thread.sleep(1500);
                  width1 = 835; height1 = 140;
                  findtheposition(width1,height1,40,130);
                  arc2Label.setIcon(arcC2Icon);
                  arc2Label.setBounds(xpos,ypos,xwidth,yheight);
                  arc1Label.setIcon(arcC1Icon);
                  width1 = 1035; height1 = 140;
                  findtheposition(width1,height1,40,130);
                  arc1Label.setBounds(xpos,ypos,xwidth,yheight);
                  Sound.play("Files/ISounds/aferesemondec.wav"); Thread.sleep(4600);

          } else {
            // Silent borrow path: the same steps without clips, one second apart.
            Thread.sleep(1000);
            xStri = Integer.toString(decades1ofOp);
            dec1lastLabel.setIcon(numberGlineIcon);

            Thread.sleep(1000);
            yStri = Integer.toString(decades1ofOp-1);
            textUpdecLabel.setText(yStri);
            Thread.sleep(1000);
            xStri = Integer.toString(10 + monades1ofOp);
            mon1lastLabel.setIcon(numberGlineIcon);
            textUpmonLabel.setText(Integer.toString(monades1ofOp+10)); 
            Thread.sleep(1000);
            width1 = 835; height1 = 140;
            findtheposition(width1,height1,40,130);
            arc2Label.setIcon(arcC2Icon);
            arc2Label.setBounds(xpos,ypos,xwidth,yheight);
            arc1Label.setIcon(arcC1Icon);
            width1 = 1035; height1 = 140;
            findtheposition(width1,height1,40,130);
            arc1Label.setBounds(xpos,ypos,xwidth,yheight);
          }
          mon1lastLabel.setIcon(numberGlineIcon);
        }
        // No borrow, equal units digits included: short arcs, as for addition without carry.
        if ((monades1ofOp>monades2ofOp)|(monades1ofOp==monades2ofOp)) {
          arc1Label.setIcon(arcB1Icon);
          width1 = 1035; height1 = 205;
          findtheposition(width1,height1,30,60);
          arc1Label.setBounds(xpos,ypos,xwidth,yheight);
          width1 = 835; height1 = 205;
          findtheposition(width1,height1,30,60);
          arc3Label.setBounds(xpos,ypos,xwidth,yheight);
          if(withsound) {
            Sound.play("Files/ISounds/aferesemondec.wav"); Thread.sleep(5000);
          }
        }
      }
      // Input is released only here, after the last sleep, so clicks made during the demonstration
      // are ignored.
      teacheracted = true;
      wait = false;
      instructions1b.setEnabled(true); instructions2b.setEnabled(true); instructions5b.setEnabled(true);
      instructions3b.setEnabled(true); instructions4b.setEnabled(true);
      teacherb.setEnabled(true); towriteb.setEnabled(true);
    } catch (Exception u) {};
    }
  }

  /**
   * Judges a submitted answer on its own thread: waits until wait is false, compares theAnswer
   * with theRezult, updates the counters of the problem's case and saves them.
   */
  class ending implements Runnable
  {
    public void  run(){
      // The empty loop before the comparison holds judging until any running worker has cleared
      // wait.
      try{
        while(wait){};
          // A correct answer counts a try and a success only when no teacher help was used; after
          // help just the other clip plays. Input is then locked and after 1.5 seconds the round
          // is cleared.
          if(theAnswer == theRezult){
            if(!hastakenhelp){
              if(theoperation==1){
                // The case follows the same rule as the table: 47 + 38 is case 1 and 52 - 27 case
                // 3.
                if(monades1ofOp+monades2ofOp>9) {tries[1]++; successes[1]++;} else {tries[2]++; successes[2]++;} }
              if(theoperation==2){
                if(monades2ofOp>monades1ofOp) {tries[3]++; successes[3]++;} else {tries[4]++; successes[4]++;} }
              Sound.play("Files/Sounds/bravo.wav");
            } else {  
              Sound.play("Files/Sounds/correct.wav");
            }
            teacherb.setEnabled(false); towriteb.setEnabled(false);
            instructions1b.setEnabled(false); instructions2b.setEnabled(false); instructions3b.setEnabled(false); 
            instructions4b.setEnabled(false); instructions5b.setEnabled(false);
            buttonsnotenabled(); Thread.sleep(1500);
            clearScreenOfplay1();
          }
          // A wrong answer marks the answer box with numberRIcon and counts only a try, with or
          // without help; the pupil can click the box to erase and retype.
          if(theAnswer != theRezult){
            answerOfAddLabel.setIcon(numberRIcon);
            if(theoperation==1)       {
              if(monades1ofOp+monades2ofOp>9) tries[1]++; else tries[2]++; }
            if(theoperation==2) {
              if(monades2ofOp>monades1ofOp ) tries[3]++; else tries[4]++; }
          }
          // The history file is rewritten after every submission, right or wrong.
          Dealwritehistoryfile();
          
      } catch (Exception u) {};
    }
  }

  /**
   * Plays the instruction clip chosen by theinstruction with all input disabled, then enables it
   * again.
   */
  class giveinstructions implements Runnable
  {
    public void run(){
      try{
        wait = true;
        buttonsnotenabled();
        instructions1b.setEnabled(false); instructions2b.setEnabled(false); instructions3b.setEnabled(false);
        instructions4b.setEnabled(false); instructions5b.setEnabled(false);
        teacherb.setEnabled(false); towriteb.setEnabled(false);
        Thread.sleep(100);
        if(theinstruction==1) {
          Sound.play("Files/Sounds/towritenumberwithenter.wav"); Thread.sleep(7200);
        }
        if(theinstruction==2) {
          Sound.play("Files/Sounds/todelete.wav"); Thread.sleep(3300);
        }
        if(theinstruction==3) {
          Sound.play("Files/Sounds/clickteacher.wav"); Thread.sleep(3000);
        }
        if(theinstruction==4) {
          Sound.play("Files/Sounds/towriteinstructions.wav"); Thread.sleep(4000);
        }
        if(theinstruction==5) {
          Sound.play("Files/Sounds/towriteat.wav"); Thread.sleep(7000);
        }
        instructions1b.setEnabled(true); instructions2b.setEnabled(true); instructions3b.setEnabled(true);
        instructions4b.setEnabled(true);
        buttonsenabled();
        // instructions5b is enabled again only once a helper has set towrite.
        if(towrite) instructions5b.setEnabled(true);
        teacherb.setEnabled(true); towriteb.setEnabled(true);
        wait = false;
      } catch (Exception u) {};
      // wait is cleared again after the catch, so an exception during the clip does not leave
      // input locked.
      wait = false;
    }
  }



}
