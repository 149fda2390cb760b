/*
 * Keeps at most one ambience MediaPlayer in static state and switches between the sounds in
 * sounds. play() turns a display label or key into a key. If that key is current, it resumes a
 * paused player. Otherwise it stops playback, advances generation and starts an AmbienceLoadTask
 * on a new thread, with the new generation as its token. stop() advances generation, releases the
 * player and clears currentSound.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AmbiencePlayer {
   public static MediaPlayer player;
   public static int generation;
   public static Context appContext;
   /**
    * Volatile, so a false written by stop() on one thread is visible to any other thread that
    * reads it.
    */
   public static volatile boolean playing;
   public static final AmbiencePlayer INSTANCE = new AmbiencePlayer();
   /**
    * Each pair holds a key first and a display label second; play() accepts either, while
    * findSoundPath() accepts only the key.
    */
   public static final List sounds = CollectionsKt.listOf(new Pair[]{new Pair("rain", "下雨"), new Pair("waves", "海浪"), new Pair("stream", "溪流"), new Pair("campfire", "篝火"), new Pair("crickets", "夏夜")});
   public static String currentSound = "";
   public static float volume = 0.48F;

   public static void play(Context context, String sound) {
      if (sound.length() == 0) {
         stop();
      } else {
         // Looks for a pair whose label equals sound. When none matches, sound itself is used as
         // the key, so "rain" and its label both resolve to "rain".
         Iterator iterator = sounds.iterator();

         Pair match;
         do {
            if (!iterator.hasNext()) {
               match = null;
               break;
            }

            match = (Pair) iterator.next();
         } while (!Intrinsics.areEqual(match.getSecond(), sound));

         String key;
         if (match != null) {
            key = (String) match.getFirst();
         } else {
            key = null;
         }

         if (key == null) {
            key = sound;
         }

         if (key.equals(currentSound)) {
            // Same sound: only resume it when paused
            try {
               MediaPlayer current = player;
               if (current != null) {
                  MediaPlayer paused = null;
                  if (!current.isPlaying()) {
                     paused = current;
                  }

                  if (paused != null) {
                     paused.start();
                  }
               }
            } catch (Throwable ignored) {
            }

         } else {
            Context app = appContext;
            if (app == null) {
               app = context.getApplicationContext();
               appContext = app;
            }

            stop();
            // stop() has already advanced the counter, so from generation 4 the token here is 6;
            // any later stop() or play() moves generation past it.
            int token = ++generation;
            (new Thread(new AmbienceLoadTask(key, app, context, token, (byte) 0))).start();
         }
      }
   }

   public static String findSoundPath(String sound) {
      List list = sounds;
      if (list == null || !list.isEmpty()) {
         Iterator iterator = list.iterator();
         while (iterator.hasNext()) {
            if (Intrinsics.areEqual(((Pair) iterator.next()).getFirst(), sound)) {
               // Only keys match: "rain" yields "sounds/ambience/rain.wav", while a label or an
               // unknown key gets null.
               return "sounds/ambience/" + sound + ".wav";
            }
         }
      }

      return null;
   }

   public static void stop() {
      ++generation;
      playing = false;
      MediaPlayer current = player;
      if (current != null) {
         try {
            if (current.isPlaying()) {
               current.stop();
            }
         } catch (Throwable ignored) {
         }

         current.release();
      }

      player = null;
      currentSound = "";
   }
}
