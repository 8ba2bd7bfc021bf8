/*
 * Artemis component storing maximum and current health, a health bar vertical offset, a
 * blood-effect flag and a queue of incoming health changes. Callers record each change through
 * receiveHealthData, which appends a ReceiveHealthData record to the Bag. Other code reads the
 * queue through getReceiveHealthData. Nothing here empties the queue or applies the amounts to
 * currentHealth.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.artemis.Entity;
import com.artemis.utils.Bag;

public class Health extends Component {

    public static final float DEFAULT_HEALTH_BAR_DY = 30f;

    private int maxHealth = 0;
    private int currentHealth = 0;
    private float healthBarDy = DEFAULT_HEALTH_BAR_DY;
    private boolean bloodEffect = false;
    private Bag<ReceiveHealthData> receiveHealthData = new Bag<ReceiveHealthData>();

    public Health(int maxHealth) {
        this.maxHealth = maxHealth;
        // A new Health always starts full.
        this.currentHealth = this.maxHealth;
    }

    public int getCurrentHealth() {
        return currentHealth;
    }

    public float getHealthBarDy() {
        return healthBarDy;
    }

    public int getMaxHealth() {
        return maxHealth;
    }

    public float getRatioOfHealth() {
        // Multiplying by 1f forces float division, so 30 of 120 gives 0.25 rather than integer 0.
        // A maxHealth of 0 yields NaN or infinity.
        return 1f * currentHealth / maxHealth;
    }

    public Bag<ReceiveHealthData> getReceiveHealthData() {
        return receiveHealthData;
    }

    public boolean isBloodEffect() {
        return bloodEffect;
    }

    public void receiveHealthData(Entity sender, int senderSide, Armor.ArmorKind senderArmorKind, int amount) {
        receiveHealthData.add(new ReceiveHealthData(sender, senderSide, senderArmorKind, amount));
    }

    public Health setBloodEffect(boolean bloodEffect) {
        this.bloodEffect = bloodEffect;
        return this;
    }

    public void setCurrentHealth(int currentHealth) {
        // Accepts 0 to maxHealth inclusive. Any other value throws an Error, which a catch
        // (Exception) block does not catch.
        this.currentHealth = currentHealth;
        if (this.currentHealth < 0 || this.currentHealth > this.maxHealth) {
            throw new Error("Wrong value for current health");
        }
    }

    public Health setHealthBarDy(float healthBarDy) {
        this.healthBarDy = healthBarDy;
        return this;
    }

    public void setMaxHealth(int maxHealth) {
        // currentHealth is left unchanged, so lowering the maximum can leave the ratio above 1.
        this.maxHealth = maxHealth;
    }

    /**
     * One queued health change: the sending entity, its side and armor kind, and the amount.
     */
    public static class ReceiveHealthData {

        private Entity sender = null;
        private int senderSide = 0;
        private Armor.ArmorKind senderArmorKind = Armor.ArmorKind.NONE;
        private int amount = 0;

        public ReceiveHealthData(Entity sender, int senderSide, Armor.ArmorKind senderArmorKind, int amount) {
            this.sender = sender;
            this.senderSide = senderSide;
            this.senderArmorKind = senderArmorKind;
            this.amount = amount;
        }

        public int getAmount() {
            return amount;
        }

        public Entity getSender() {
            return sender;
        }

        public Armor.ArmorKind getSenderArmorKind() {
            return senderArmorKind;
        }

        public int getSenderSide() {
            return senderSide;
        }
    }
}
