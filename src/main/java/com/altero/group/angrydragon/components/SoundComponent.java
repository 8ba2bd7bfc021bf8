/*
 * Artemis component holding a Sound with either a repeat interval or a loop flag, depending on the
 * constructor used. The caller subtracts elapsed time via decreaTimePlay and polls isPlaySound.
 * isPlaySound fires when the countdown drops below zero and re-arms it with timePlayNext.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.badlogic.gdx.audio.Sound;

public class SoundComponent extends Component {

    /**
     * timeCurrentPlay starts at 0, so isPlaySound is false until some time has been subtracted.
     */
    private float timePlayNext = 0f, timeCurrentPlay = 0f;
    private boolean loop = false;
    private Sound soundPlay;

    public SoundComponent(float time, Sound sound) {
        this.timePlayNext = time;
        this.soundPlay = sound;
    }

    public SoundComponent(Sound sound, boolean loop) {
        this.loop = loop;
        this.soundPlay = sound;
    }

    public void decreaTimePlay(float time) {
        timeCurrentPlay -= time;
    }

    public Sound getSound() {
        return soundPlay;
    }

    public boolean isLoop() {
        return this.loop;
    }

    public boolean isPlaySound() {

        if (timeCurrentPlay < 0) {
            timeCurrentPlay = timePlayNext;
            return true;
        }
        return false;
    }

    public void setTimePlay(float time) {
        this.timePlayNext = time;
    }

}
