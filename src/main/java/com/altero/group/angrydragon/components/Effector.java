/*
 * Artemis component that ties an entity to a named particle effect and stores separate x and y
 * values. playPaticle starts the effect through G.effManager and keeps the returned ParticleEffect
 * in particle. Further calls do nothing until setParticle replaces or clears that field.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.artemis.Entity;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.altero.group.common.G;

public class Effector extends Component {

    private Entity entity;
    private ParticleEffect particle;
    private String namePaticle = "";

    private float x = 0f, y = 0f;

    public Effector(Entity entity, String namePaticle) {
        setEntity(entity);
        this.namePaticle = namePaticle;
    }

    public Effector(Entity entity, String namePaticle, float x, float y) {
        this(entity, namePaticle);
        this.x = x;
        this.y = y;
    }

    public Entity getEntity() {
        return entity;
    }

    public ParticleEffect getParticle() {
        return particle;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void playPaticle(float posX, float posY) {

        // Only the first call starts an effect; while particle is non-null, repeated calls in
        // later frames are ignored.
        if (particle == null) {
            particle = G.effManager.playEffect(namePaticle, posX, posY);
        }
    }

    public void removeParticle() {
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public void setParticle(ParticleEffect particle) {
        this.particle = particle;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

}
