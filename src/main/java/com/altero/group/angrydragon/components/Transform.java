/*
 * An Artemis component that holds an entity's position and a set of per-entity values that other
 * systems read and write: a parent link, a list of child entities, target coordinates, rotation
 * state, parallax offset, steering vectors and mass/force. Children can be removed one at a time
 * by reference, by the first active one with a given armor kind, or all at once through
 * LevelShare, which is passed each active child's side and armor kind side. The position setters
 * drop NaN values, and isDie reports when the position has left a margin around a 960x640 area.
 * Most of the other members are plain accessors with no logic.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.artemis.Entity;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.specific.LevelShare;

import java.util.ArrayList;
import java.util.Iterator;

public class Transform extends Component {
    /**
     * Static, so shared by every Transform; isDie uses these as its margins, and changing either
     * moves the bounds for all entities at once.
     */
    public static int rangeY = 100;
    public static int rangeX = 300;
    public static final float MAX_VELOCITY = 400f;
    private ArrayList<Entity> eChildren = new ArrayList<Entity>();
    private Vector2 position = new Vector2();
    /**
     * Public and mutable; setMassForce writes both together, and getMass/getForce read them back.
     */
    public float MASS = 20;
    public float MAX_FORCE = 40;
    public Transform() {

    }

    /**
     * Subtracts from a budget that starts at 360, clamps at 0 and returns what remains. For
     * example, three calls of 150 return 210, 60 and then 0. A negative dAngle raises the budget,
     * and there is no upper clamp.
     */
    public float decreaseAngleToR(float dAngle) {
        angleToR -= dAngle;
        if (angleToR < 0) {
        	angleToR = 0;
        }
		return angleToR;
	}

	public Transform(float x, float y) {
        this(x, y, 0f);
    }

    /**
     * The angle is assigned directly, while the coordinates go through setX/setY, so a NaN
     * coordinate leaves that axis at 0.
     */
    public Transform(float x, float y, float fAngle) {
        setX(x);
        setY(y);
        this.angle = fAngle;
    }

    public Transform setMassForce(float MASS,float MAX_FORCE) {
        this.MASS = MASS;
        this.MAX_FORCE = MAX_FORCE;
        return this;
    }
    public void addChildren(Entity entity) {
        eChildren.add(entity);
    }

    public ArrayList<Entity> getChildren() {
        return eChildren;
    }

    private Entity Parrent = null;
    public Entity getParrent() {
        return Parrent;
    }

    public void setParrent(Entity entity) {
        this.Parrent = entity;
    }

    public boolean hasChildren() {
        return (eChildren.size() > 0);
    }

    /**
     * Returns false when the entity is not a child; with duplicates, ArrayList.remove drops only
     * the first occurrence.
     */
    public boolean removeChildren(Entity entity) {
        if (eChildren.contains(entity)) {
            eChildren.remove(entity);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns and unlinks the first child that is non-null, active and of the given armor kind, or
     * null if none matches. The method returns right after the list is changed, so the iterator is
     * never advanced again. Every active, non-null child it reaches must carry an Armor component.
     */
    public Entity removeChildren(Armor.ArmorKind kind) {
        Iterator<Entity> iterator = eChildren.iterator();
        while (iterator.hasNext()) {
            Entity entity = iterator.next();
            if (entity != null && entity.isActive() && entity.getComponent(Armor.class).getKind() == kind) {
                eChildren.remove(entity);
                return entity;
            }
        }
        return null;
    }

    private float xTo = 0f, yTo = 0f;
    public float getXTo() {
        return xTo;
    }

    public void setXTo(float xTo) {
        this.xTo = xTo;
    }

    public float getYTo() {
        return yTo;
    }

    public void setYTo(float yTo) {
        this.yTo = yTo;
    }


    /**
     * Each active child must carry Side and Armor components, because their values are passed to
     * LevelShare.removeEntity. Inactive children are not passed on, but they are still dropped
     * when the list is cleared afterwards.
     */
    public void removeChildrenAll(LevelShare share) {
        for (int i = 0; i < eChildren.size(); i++) {
            Entity entity = eChildren.get(i);
            if (entity.isActive()) {
                share.removeEntity(entity, entity.getComponent(Side.class).getSide(),
                        entity.getComponent(Armor.class).getKindSide());
            }
        }

        eChildren.clear();
    }

    // Rotation
    public float getAngle() {
        return angle;
    }

    public Transform setAngle(float angle) {
        this.angle = angle;
        return this;
    }
    private float angle = 0f;
    public boolean isRotationRight() {
        return isRotationRight;
    }

    public void setRotationRight(boolean isRotationRight) {
        this.isRotationRight = isRotationRight;
    }

    public float getNewAngle() {
        return newAngle;
    }

    public void setNewAngle(float newAngle) {
        this.newAngle = newAngle;
    }

    public float getDz() {
        return dz;
    }

    public Transform setDz(float dz) {
        this.dz = dz;
        return this;
    }

    private boolean isRotationRight = false;
    private float newAngle = 0f;
    private float dz = 0f;

    /**
     * Only decreaseAngleToR changes this value, and no setter resets it.
     */
    private float angleToR=360;

    // Outside the 960x640 area extended by rangeX/rangeY, or with an invalid position
    public boolean isDie() {
        // With the defaults, this is true when x < -150 (integer division, 300 / 2), x > 1260, y <
        // -100 or y > 740. Only x is checked for NaN, and since setX refuses NaN, that value can
        // arrive only by writing to the vector returned by getPosion.
        return getX() < -rangeX / 2 || getX() > rangeX + 960 || getY() < -rangeY || getY() > rangeY + 640 || Float.isNaN(position.x);
    }

    private float xCenterToAngel = 0f;
    float yCenterToAngel = 0f;

    private float x1CenterToAngel;
    private float y1CenterToAngel;

    private float yLeftToAngel = 0f;

    private float xLeftToAngel;
    private float y1LeftToAngel;
    private float x1LeftToAngel;

    private float yRightToAngel = 0f;

    private float y1RightToAngel;
    private float xRightToAngel;
    private float x1RightToAngel;

    public float getXCenterToAngel() {
        return xCenterToAngel;
    }

    public void setXCenterToAngel(float xCenterToAngel) {
        this.xCenterToAngel = xCenterToAngel;
    }

    public float getYCenterToAngel() {
        return yCenterToAngel;
    }

    public void setYCenterToAngel(float yCenterToAngel) {
        this.yCenterToAngel = yCenterToAngel;
    }

    public float getY1CenterToAngel() {
        return y1CenterToAngel;
    }

    public void setY1CenterToAngel(float y1CenterToAngel) {
        this.y1CenterToAngel = y1CenterToAngel;
    }

    public float getYLeftToAngel() {
        return yLeftToAngel;
    }

    public void setYLeftToAngel(float yLeftToAngel) {
        this.yLeftToAngel = yLeftToAngel;
    }

    public float getY1LeftToAngel() {
        return y1LeftToAngel;
    }

    public void setY1LeftToAngel(float y1LeftToAngel) {
        this.y1LeftToAngel = y1LeftToAngel;
    }

    public float getYRightToAngel() {
        return yRightToAngel;
    }

    public void setYRightToAngel(float yRightToAngel) {
        this.yRightToAngel = yRightToAngel;
    }

    public float getY1RightToAngel() {
        return y1RightToAngel;
    }

    public void setY1RightToAngel(float y1RightToAngel) {
        this.y1RightToAngel = y1RightToAngel;
    }

    // Scroll Multi Layer
    public void setCurrentParallaxX(float currentParallaxX) {
        this.currentParallaxX = currentParallaxX;
    }

    public float getCurrentParallaxX() {
        return currentParallaxX;
    }

    private float currentParallaxX = 0;

    public float getXLeftToAngel() {
        return xLeftToAngel;
    }

    public void setXLeftToAngel(float xLeftToAngel) {
        this.xLeftToAngel = xLeftToAngel;
    }

    public float getX1LeftToAngel() {
        return x1LeftToAngel;
    }

    public void setX1LeftToAngel(float x1LeftToAngel) {
        this.x1LeftToAngel = x1LeftToAngel;
    }

    public float getXRightToAngel() {
        return xRightToAngel;
    }

    public void setXRightToAngel(float xRightToAngel) {
        this.xRightToAngel = xRightToAngel;
    }

    public float getX1RightToAngel() {
        return x1RightToAngel;
    }

    public void setX1RightToAngel(float x1RightToAngel) {
        this.x1RightToAngel = x1RightToAngel;
    }

    public float getX1CenterToAngel() {
        return x1CenterToAngel;
    }

    public void setX1CenterToAngel(float x1CenterToAngel) {
        this.x1CenterToAngel = x1CenterToAngel;
    }

    /**
     * Returns the live vector, so writes through it change this Transform and bypass the NaN
     * filter in setX/setY.
     */
    public Vector2 getPosion() {
        return position;
    }

    public float getX() {
        return position.x;
    }

    /**
     * A NaN argument is ignored silently, and the previous coordinate stays in place.
     */
    public void setX(float x) {
        if(!Float.isNaN(x)) {
            position.x = x;
        }
    }

    public float getY() {
        return position.y;
    }

    public void setY(float y) {

        if(!Float.isNaN(y)) {
            position.y = y;
        }
    }
    public void setXY(float x, float y) {
        setX(x);
        setY(y);
    }

    /**
     * Kept apart from position, and nothing here keeps the two in sync. The setV2* methods store
     * the caller's reference, so the caller and this component share one vector.
     */
    private Vector2 v2Position = new Vector2();
    public Vector2 getV2Position() {
        return v2Position;
    }

    public void setV2Position(Vector2 v2Position) {
        this.v2Position = v2Position;
    }

    private Vector2 v2Velocity = new Vector2();
    public Vector2 getV2Velocity() {
        return v2Velocity;
    }

    public void setV2Velocity(Vector2 v2Velocity) {
        this.v2Velocity = v2Velocity;
    }

    private Vector2 v2Target = new Vector2();
    public Vector2 getV2Target() {
        return v2Target;
    }

    public void setV2Target(Vector2 v2Target) {
        this.v2Target = v2Target;
    }

    public float getMass() {
        return MASS;
    }

    public float getForce() {
        return MAX_FORCE;
    }
}
