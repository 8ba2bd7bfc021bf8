/*
 * Plays looping background music and one-shot sounds through libGDX, each behind its own enable
 * flag. It remembers the current track, so switching tracks or turning music off stops it.
 */
package com.s.m.future.audio;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;
import com.s.m.future.log.JLogger;

public class JAudioManager implements Disposable {
    protected boolean enableSound;
    protected boolean enableMusic;
    protected Music currentBackgroundMusic;

    public JAudioManager(boolean enableSound, boolean enableMusic) {
        this.enableSound = enableSound;
        this.enableMusic = enableMusic;
    }

    @Override
    public void dispose() {
    }

    public boolean playBackgroundMusic(Music music) {
        return this.playBackgroundMusic(music, false);
    }

    /**
     * A different track stops the current one. The same track is stopped before play only when
     * ignoreSameMusic is true; otherwise play is just called on it again. Returns false for null
     * music or when music is off, leaving the current track as it is.
     */
    public boolean playBackgroundMusic(Music music, boolean ignoreSameMusic) {
        boolean result = true;

        if (music != null) {
            if (this.enableMusic) {
                if (this.currentBackgroundMusic != null && this.currentBackgroundMusic != music) {
                    this.currentBackgroundMusic.stop();
                } else if (this.currentBackgroundMusic == music && ignoreSameMusic) {
                    this.currentBackgroundMusic.stop();
                }

                this.currentBackgroundMusic = music;
                this.currentBackgroundMusic.setLooping(true);
                this.currentBackgroundMusic.play();
            } else {
                result = false;
            }
        } else {
            JLogger.warning("playing null music");

            result = false;
        }

        return result;
    }

    /**
     * Returns the id from Sound.play, or -1 when the sound is null or sound is off.
     */
    public long playSound(Sound sound) {
        long result = -1;

        if (sound != null) {
            if (this.enableSound) {
                result = sound.play();
            }
        } else {
            JLogger.warning("playing null sound");
        }

        return result;
    }

    /**
     * Turning music off stops the current track but keeps it as current; turning it on again does
     * not restart it.
     */
    public void setEnableMusic(boolean enableMusic) {
        this.enableMusic = enableMusic;

        if (!this.enableMusic && this.currentBackgroundMusic != null) {
            this.currentBackgroundMusic.stop();
        }
    }

    public void setEnableSound(boolean enableSound) {
        this.enableSound = enableSound;
    }
}
