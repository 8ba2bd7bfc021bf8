/*
 * Artemis component that counts a 5-unit total down through increateTimeKillBoss, checked by
 * isKillBoss. It also repeats a 0.2 effect interval and a 0.05 move interval and holds a direction
 * flag.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class KillBoss extends Component {

    private float timeEff = 5f;
    private float timeNextEffect = .2f, timeCurrentNextEffect = timeNextEffect;
    private boolean move_left = true;

    /**
     * Public; changing timeMove affects the interval only after nextMove next re-arms from it.
     */
    public float timeMove = .05f, timeCurrentMove = timeMove;

    public void increateTimeKillBoss(float time) {
        timeEff -= time;
    }

    public void increateTimeNextEffect(float time) {
        timeCurrentNextEffect -= time;
    }

    public boolean isKillBoss() {
        return timeEff < 0;
    }

    public boolean isMoveLeft() {
        return move_left;
    }

    public boolean isNextEff(){

        // Relies on increateTimeNextEffect having lowered the countdown; when it fires it re-arms
        // to timeNextEffect.
        if(timeCurrentNextEffect < 0){
            timeCurrentNextEffect = timeNextEffect;
            return true;
        }

        return false;
    }

    public boolean nextMove(float time){

        // Fires only after the countdown has gone below zero, subtracting on every other call.
        if(timeCurrentMove < 0){
            timeCurrentMove = timeMove;
            return true;
        }else {
            timeCurrentMove -= time;
        }
        return false;
    }

    public void setMoveX(boolean  left) {
        this.move_left = left;
    }

}
