/*
 * Plays sounds and one background music track through static state, each gated by the sound or
 * music setting in G.config. playSound plays at once. playSoundQueue plays a Sound only if that
 * same instance is not already in the queue, then appends it. update must be called regularly to
 * drain one queued entry per 250 ms, after which the sound can play again. setMusic stops a
 * different track that is playing before making the new one current and applying the music
 * setting.
 */
package com.altero.group.common;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.LinkedList;

public class AudioManager {

    private static final long MILISECONDS_TO_REMOVE_A_SOUND_FROM_QUEUE = 250;
    private static final int MAX_OCCURS_SAME_SOUND_IN_QUEUE = 1;
    private static Music currentMusic = null;
    /**
     * Sounds played recently through playSoundQueue, oldest first, matched by identity.
     */
    private static LinkedList<Sound> queue = new LinkedList<Sound>();
    private static long lastTime = System.currentTimeMillis();

    public static void disposeMusic() {
        // Only drops the reference; the track itself is not stopped here.
        currentMusic = null;
    }

    public static void init() {

    }

    public static void playSound(Sound sound) {
        if (G.config.isSoundEnable())
            playSound(sound, false);
    }

    private static boolean playSound(Sound sound, boolean isValidate) {
        boolean rl = false;
        if (isValidate) {
            int numberActivated = 0;
            for (Sound item : queue) {
                if (item == sound) {
                    numberActivated++;
                }
                if (numberActivated >= MAX_OCCURS_SAME_SOUND_IN_QUEUE) {
                    break;
                }
            }
            // With the limit at 1 the loop stops at the first match, so zero means the sound is
            // not queued.
            if (numberActivated < 1) {
                sound.play();
                queue.addLast(sound);
                rl = true;
            }

        } else {
            sound.play();
            rl = true;
        }

        return rl;
    }

    public static boolean playSoundQueue(Sound sound) {
        if (G.config.isSoundEnable())
            return playSound(sound, true);
        return false;
    }

    public static void setMusic(Music music) {
        if (currentMusic != null) {
            if (currentMusic != music) {
                if (currentMusic.isPlaying())
                    currentMusic.stop();
            }
        }
        currentMusic = music;
        toogleMusic(G.config.isMusicEnable());

    }

    public static void toogleMusic(boolean flag) {
        if (currentMusic != null) {
            if (flag) {
                if (!currentMusic.isPlaying()) {
                    currentMusic.setLooping(true);
                    currentMusic.play();

                }
            } else {
                // Pausing, not stopping, lets the track resume from the same position when it is
                // enabled again.
                currentMusic.pause();
            }
        }
    }

    public static void update() {
        long currentTimeInMillis = System.currentTimeMillis();
        // Example: 600 ms since lastTime removes up to 2 entries.
        long numberSecondElapsed = (currentTimeInMillis - lastTime) / MILISECONDS_TO_REMOVE_A_SOUND_FROM_QUEUE;
        while (!queue.isEmpty() && numberSecondElapsed > 0) {
            queue.removeFirst();
            numberSecondElapsed--;
        }
        // lastTime advances only when the queue empties before the count is used up; otherwise
        // elapsed time keeps counting from the older mark.
        if (numberSecondElapsed > 0) {
            lastTime = currentTimeInMillis;
        }
    }

}
