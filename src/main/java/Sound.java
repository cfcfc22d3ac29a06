import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

// Plays the program's WAV files.
class Sound {

  // Starts playing the WAV file at path and returns at once. A file that can't be played,
  // being missing or having no audio device to play on, is passed over.
  public static void play(String path) {
    try (AudioInputStream stream = AudioSystem.getAudioInputStream(new File(path))) {
      final Clip clip = AudioSystem.getClip();
      clip.addLineListener(e -> { if (e.getType() == LineEvent.Type.STOP) clip.close(); });
      clip.open(stream);
      clip.start();
    } catch (Exception e) {}
  }
}
