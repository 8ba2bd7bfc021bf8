/*
 * Resolves contacts each frame for entities that have Transform, Velocity and Collision: player
 * bullets against enemies and enemy bullets, pickup icons against the player, and enemies or enemy
 * bullets against the shield, or against the player when no shield is active. inserted sorts each
 * new entity into LevelShare, filling the per-side lists and the player, weapon, shield and pet
 * slots, and process later walks those same lists. An entity must therefore be inserted before it
 * can be found as a collision partner. A hit applies damage through Health, removes entities
 * through LevelShare.removeEntity, spawns effect entities through EntityFactory and sets timed
 * flags in LevelShare. All of this is skipped while LevelShare reports game over.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.EffectMoveComponent;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.Immortal;
import com.altero.group.angrydragon.components.Lower;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.G;

/**
 * Each processed entity is checked against partners chosen by its own side and armor kind. The
 * processed entity is called A (colA) and the partner B. Box overlap decides every hit; the circle
 * test is not called from process.
 */
public class CollisionSystem extends EntityProcessingSystem {
    /**
     * The artemis world fills these mappers at initialisation; getSafe returns null when the
     * entity lacks the component, which is why most lookups below are null-checked.
     */
    @Mapper
    private ComponentMapper<Transform> transformMapper;
    @Mapper
    private ComponentMapper<Side> sideMapper;
    @Mapper
    private ComponentMapper<Health> healthMapper;
    @Mapper
    private ComponentMapper<Armor> armorMapper;
    @Mapper
    private ComponentMapper<EffectMoveComponent> effectMoveMapper;
    @Mapper
    private ComponentMapper<Velocity> velocityMapper;
    @Mapper
    private ComponentMapper<Collision> collisionMapper;
    @Mapper
    private ComponentMapper<Immortal> immortalMapper;
    @Mapper
    private ComponentMapper<Bullet> bulletMapper;
    /**
     * Shared level state used both ways: inserted writes entity registries and slots into it, and
     * process reads them and writes timers, flags, mana and counters.
     */
    private LevelShare levelShare;
    /**
     * Creates effect, bullet and pet entities; its xBullet and yBullet values are also the offsets
     * given to new weapon children.
     */
    private EntityFactory entityFactory;

    /**
     * The aspect needs all three components, so an entity missing any of them is never passed to
     * inserted or process.
     */
    public CollisionSystem(LevelShare levelShare, EntityFactory entityFactory) {
        super(Aspect.getAspectForAll(Transform.class, Velocity.class, Collision.class));
        this.levelShare = levelShare;
        this.entityFactory = entityFactory;
    }

    /**
     * Axis-aligned box test with each box centred on its transform: left edge x - w/2, right edge
     * left + w, and the same for y. The comparisons are strict, so boxes that only touch do not
     * collide. Example: A at x=100, width 20 spans 90..110; B at x=125, width 20 spans 115..135;
     * 90 < 135 holds but 110 > 115 fails, so there is no hit.
     */
    private boolean CollisionWith(Transform transformA, Transform transformB, Collision colA, Collision colB) {
        return (transformA.getX() - colA.getWidth() / 2 < (transformB.getX() - colB.getWidth() / 2 + colB.getWidth()))
                && (transformA.getX() - colA.getWidth() / 2 + colA.getWidth() > (transformB.getX() - colB.getWidth() / 2))
                && (transformA.getY() - colA.getHeight() / 2 < (transformB.getY() - colB.getHeight() / 2 + colB.getHeight()))
                && (transformA.getY() - colA.getHeight() / 2 + colA.getHeight() > (transformB.getY() - colB.getHeight() / 2));
    }

    /**
     * Circle test where touching counts: centres 30 apart with radii 10 and 20 gives 30 <= 30, so
     * the result is true.
     */
    private boolean collssionCirle(Transform transformA, Transform transformB, Collision colA, Collision colB) {
        if (distance(transformA, transformB) <= (colA.getRadius() + colB.getRadius())) {
            return true;
        }
        return false;
    }

    /**
     * Requests a weapon for the player by attaching an AddChild component; the weapon entity
     * itself is not created here. Nothing happens when the requested kind equals the default
     * weapon's kind, or equals NONE when the default weapon has no Armor. The default weapon
     * entity must already be registered, because getComponent is called on it.
     */
    public void changeWeapon(Entity playerEntity, Entity weaponEntity, Armor.ArmorKind armor) {
        Armor.ArmorKind armorDf = Armor.ArmorKind.NONE;
        Armor customArmor = levelShare.getWeaponDefaulPlayer().getComponent(Armor.class);
        if (armor != (customArmor != null ? customArmor.getKind() : armorDf)) {
            if (weaponEntity != null && weaponEntity.isActive()) {
                Side side = sideMapper.getSafe(weaponEntity);
                int levelAsign = 0;
                // Picking up the kind the player already wields upgrades it: level 4 becomes 5,
                // and level 19 would become 20 but is capped at 19. A different kind starts at
                // level 0. The active weapon must carry Side and Armor for this branch.
                if (armorMapper.getSafe(weaponEntity).getKind() == armor) {
                    levelAsign = side.getDef().getLevel() + 1;
                    if (levelAsign >= 19) {
                        levelAsign = 19;
                    }
                }
                playerEntity.addComponent(new AddChild(new AddChild.Children(armor, entityFactory.xBullet, entityFactory.yBullet, levelAsign)));
            } else {
                // With no weapon, or an inactive one, the new weapon always starts at level 0.
                playerEntity.addComponent(new AddChild(new AddChild.Children(armor, entityFactory.xBullet, entityFactory.yBullet, 0)));
            }
        }
    }

    /**
     * Euclidean distance between the two transforms; (0,0) and (3,4) give 5.
     */
    public float distance(Transform transformA, Transform transformB) {
        float distanceX = transformB.getX() - transformA.getX();
        float distanceY = transformB.getY() - transformA.getY();
        float length = (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY);
        return length;
    }

    /**
     * Called once when an entity joins this system. It sorts the entity by side and armor kind
     * into LevelShare so that process can find it later as a collision partner.
     */
    @Override
    protected void inserted(Entity e) {
        Side side = sideMapper.getSafe(e);
        Armor armor = armorMapper.getSafe(e);
        // -1 is the value for an entity without Side; it matches neither branch below, so that
        // entity is not registered.
        int sideK = -1;
        Armor.ArmorKind armorDF = Armor.ArmorKind.NONE;
        if (armor != null) {
            armorDF = armor.getKind();
        }
        if (side != null) {
            sideK = side.getSide();
        }
        // Player-side and enemy-side entities must carry Armor, because armor.getKindSide() is
        // read without a null check.
        if (sideK == U.PLAYER) {
            switch (armorDF) {
                case PLAYER:
                    levelShare.setEntityPlayer(e);
                    break;
                case WEAPON_FIRE:
                case WEAPON_MISLE:
                case WEAPON_ELECTRIC:
                case WEAPON_ICE:
                case WEAPON_FIREWORK:
                case WEAPON_TENTACLE:
                case WEAPON_SINCOS:
                case WEAPON_SIN:
                case WEAPON_COS:
                case WEAPON_FIRE_DESTROY: {
                    // For the kind returned by Utils.getArmorKindGun, the first entity inserted
                    // while no weapon is registered becomes the default weapon; the break leaves
                    // the switch before setWeaponPlayer. Later entities of that kind, and every
                    // other weapon kind, become the current weapon.
                    if (armorDF == Utils.getArmorKindGun()) {
                        if (levelShare.getWeaponPlayer() == null) {
                            levelShare.setWeaponDefaulPlayer(e);
                            break;
                        }
                    }
                    levelShare.setWeaponPlayer(e);
                    break;
                }
                case SHIELD:
                    levelShare.setSheild(e);
                    break;
                case PET_PLAYER_ONE:
                case PET_PLAYER_TWO:
                case PET_PLAYER_THREE: {
                    levelShare.setPet(e);
                    break;
                }
            }
            // Every player-side entity, whatever its kind, is added to the list keyed by side and
            // kind-side; process iterates these lists.
            levelShare.receiveEntity(sideK, armor.getKindSide(), e);
        } else if (sideK == U.ENEMY) {
            levelShare.receiveEntity(sideK, armor.getKindSide(), e);
        }
        super.inserted(e);
    }

    @Override
    protected void process(Entity e) {
        // While the game is over no collision is resolved, so entities neither take damage nor get
        // removed.
        if (!levelShare.isGameOver) {
            // The frame time is used only to count down an enemy bullet's damage delay when a hit
            // does not apply damage.
            float delta = Gdx.graphics.getDeltaTime();
            Side side = sideMapper.getSafe(e);
            Transform transform = transformMapper.getSafe(e);
            Collision colA = collisionMapper.getSafe(e);
            Armor armor = armorMapper.getSafe(e);
            Armor.ArmorKind armorDF = Armor.ArmorKind.NONE;
            if (armor != null) {
                armorDF = armor.getKind();
            }
            // Player bullets: they are tested against every registered enemy first, and against
            // enemy bullets only when no enemy overlapped.
            if (side.getSide() == U.PLAYER && armor.getKindSide() == Armor.ArmorKindSide.BULLET_PLAYER) {
                final Bullet bullet = bulletMapper.get(e);
                // Queried once per frame before the loop, so every enemy this bullet overlaps in
                // the frame gets the same answer. It gates only the damage; hit effects and
                // removal still happen when it is false.
                boolean applyDamage = bullet.nextDelayTimeApplyDamage();
                // hasHitEnemy turns off the enemy-bullet check for this frame; isActive stops the
                // enemy loop once the bullet has been consumed.
                boolean hasHitEnemy = false;
                boolean isActive = false;
                for (Entity entity : levelShare.getReceiveEntity(U.ENEMY, Armor.ArmorKindSide.ENEMY)) {
                    Transform transformEnemy = transformMapper.getSafe(entity);
                    Velocity velocity = velocityMapper.getSafe(entity);
                    Collision colB = collisionMapper.getSafe(entity);
                    Immortal immortal = immortalMapper.getSafe(entity);
                    // Enemies whose collision width or height is zero or negative are never hit by
                    // player bullets.
                    boolean sizeBoss = false;
                    if (colB.getHeight() > 0 && colB.getWidth() > 0) {
                        sizeBoss = true;
                    }
                    if (CollisionWith(transform, transformEnemy, colA, colB) && sizeBoss ) {
                        Health healthB = healthMapper.getSafe(entity);
                        Armor armorEnemy = armorMapper.getSafe(entity);
                        boolean isRemove = false;
                        boolean isBossAppearance = false;
                        // Damage also requires the enemy to have Health and an x of at most
                        // 1010.0f.
                        if (applyDamage && healthB != null && transformEnemy.getX() <= 1010.0f) {
                            // A boss takes damage only while LevelShare has both actionBoss and
                            // enableHealthBoss set; otherwise the hit still consumes the bullet
                            // but deals nothing. isBossAppearance later moves the hit effect to
                            // the bullet's position.
                            if ((armorEnemy.getKind() == Armor.ArmorKind.BOSS_TREE ||
                                    armorEnemy.getKind() == Armor.ArmorKind.BOSS_GRIFFIN
                                    || armorEnemy.getKind() == Armor.ArmorKind.BOSS_LAVA || armorEnemy.getKind() == Armor.ArmorKind.BOSS_TAPE
                                    || armorEnemy.getKind() == Armor.ArmorKind.BOSS_VILLAGE)) {
                                if (levelShare.actionBoss && levelShare.enableHealthBoss) {
                                    healthB.receiveHealthData(e, side.getSide(), armorDF, -bullet.getDamage());
                                    isBossAppearance = true;
                                    // Compares the damage with the current health read after
                                    // receiveHealthData. Example: damage 30 against a reported
                                    // health of 25 sets isRemove, which suppresses the
                                    // destroy-point effect below.
                                    if (bullet.getDamage() >= healthB.getCurrentHealth()) {
                                        isRemove = true;
                                    }
                                }
                            } else {
                                healthB.receiveHealthData(e, side.getSide(), armorDF, -bullet.getDamage());
                                if (bullet.getDamage() >= healthB.getCurrentHealth()) {
                                    isRemove = true;
                                }
                            }
                            // Any damaging hit restarts the enemy's Immortal timer when the enemy
                            // has one.
                            if (immortal != null) {
                                immortal.resetTimImmortal();
                            }
                        }
                        // Fire-destroy bullets push a non-boss enemy whose x is below 960.0f. The
                        // offset is divided by the larger of dx and dy: dx=60, dy=20 gives max=60,
                        // numberX=1 and numberY=0.33, and only numberX is passed on as the push
                        // direction.
                        if (transformEnemy.getX() < 960.0f && (Armor.ArmorKind.BULLET_FIRE_DESTROY == armorDF) && (armorEnemy.getKind() != Armor.ArmorKind.BOSS_TREE &&
                                armorEnemy.getKind() != Armor.ArmorKind.BOSS_GRIFFIN
                                && armorEnemy.getKind() != Armor.ArmorKind.BOSS_LAVA && armorEnemy.getKind() != Armor.ArmorKind.BOSS_TAPE
                                && armorEnemy.getKind() != Armor.ArmorKind.BOSS_VILLAGE)) {
                            float dx = transformEnemy.getX() - transform.getX();
                            float dy = transformEnemy.getY() - transform.getY();
                            float max;
                            if (dx > dy) {
                                max = dx;
                            } else {
                                max = dy;
                            }
                            float numberX = dx / max;
                            float numberY = dy / max;
                            // An enemy that already has an EffectMoveComponent is not pushed
                            // again. Otherwise its speed is stored in the new component, its
                            // velocity is set to zero, and changedInWorld makes the systems
                            // re-check the enemy's components.
                            EffectMoveComponent effectMoveComponent = effectMoveMapper.getSafe(entity);
                            if (effectMoveComponent == null) {
                                entity.addComponent(new EffectMoveComponent(velocity.getSpeed(), numberX, 0, 100));
                                velocity.setSpeed(0);
                                entity.changedInWorld();
                            }
                        } else if (Armor.ArmorKind.BULLET_FIREWORK == armorDF) {
                            // Firework bullets burst on impact: a sound, one effect entity, then a
                            // ring of normal bullets at the impact point.
                            levelShare.getUiGameScene().playSound(G.r.soundFireWorkDestroy);
                            entityFactory.create(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2(-1, 0), 0, side.getSide(), Armor.ArmorKind.EFFECT_FIREWORK_DESTROY));
                            // i runs from 0 to 10, giving 11 bullets at i*36 degrees; i=0 and i=10
                            // both point along +x. Each bullet carries a fifth of the firework's
                            // damage, so 50 gives 10.
                            for (int i = 0; i <= 10; i++) {
                                entityFactory.createBulletNormal(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2((float) Math.cos(Math.toRadians(i * 36)), (float) Math.sin(Math.toRadians(i * 36))), 0, side.getSide(), Armor.ArmorKind.BULLET_NORMAL), bullet.getDamage() / 5);
                            }
                        } else if (Armor.ArmorKind.BULLET_LAVA == armorDF) {
                            // Lava bullets only play a sound here; their damage goes through the
                            // common path above.
                            levelShare.getUiGameScene().playSound(G.r.soundLavaDestroyLand);
                        }
                        // Every bullet kind not in this list is consumed by its first overlap: its
                        // children are detached, it is unregistered and the loop ends. Listed
                        // kinds such as thunder, kame and normal pass through and keep hitting
                        // enemies.
                        if (Armor.ArmorKind.BULLET_THUNDER != armorDF && Armor.ArmorKind.BULLET_NORMAL_FINAL != armorDF
                                && Armor.ArmorKind.BULLET_NORMAL != armorDF && Armor.ArmorKind.BULLET_KAME != armorDF && Armor.ArmorKind.BULLET_BOSS_TREE_FIRE_SKILL != armorDF &&
                                Armor.ArmorKind.BULLET_BOSS_VILLAGE_3 != armorDF && Armor.ArmorKind.BULLET_BOSS_LAVA_3 != armorDF && Armor.ArmorKind.BULLET_BOSS_TAPE_1 != armorDF
                                 && Armor.ArmorKind.BULLET_BOSS_TAPE_1_TIA != armorDF&& Armor.ArmorKind.BULLET_BOSS_VILLAGE_3 != armorDF) {
                            transform.removeChildrenAll(levelShare);
                            levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                            isActive = true;
                            // The destroy-point effect plays only when the hit was not judged a
                            // kill; it appears at the bullet for a damaged boss and at the enemy
                            // otherwise.
                            if (!isRemove) {
                                G.effManager.playEffect("e_destroy_point", isBossAppearance ? transform.getX() : transformEnemy.getX(),
                                        isBossAppearance ? transform.getY() : transformEnemy.getY());
                            }
                        }
                        // Set for any overlap, even when no damage applied or the bullet passes
                        // through, so the enemy-bullet check below is skipped.
                        hasHitEnemy = true;
                        // Ice bullets slow enemies whose x is below 960.0f. An existing Lower
                        // component blocks a second slow, so the slow never stacks.
                        if (Armor.ArmorKind.BULLET_ICE == armorDF && transformEnemy.getX() < 960.0f) {
                            Lower lower = entity.getComponent(Lower.class);
                            if (lower == null) {
                                // These four kinds get three ice effect children at x offsets -80,
                                // 0 and 80. Other non-boss enemies get one child. Bosses get
                                // neither, but changedInWorld still runs for them.
                                if (armorEnemy.getKind() == Armor.ArmorKind.ENEMY_THUONGLUONG_1 || armorEnemy.getKind() == Armor.ArmorKind.ENEMY_THUONGLUONG_2
                                        || armorEnemy.getKind() == Armor.ArmorKind.ENEMY_THUONGLUONG_3 || armorEnemy.getKind() == Armor.ArmorKind.ENEMY_THUONGLUONG_4) {
                                    entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.COMPONENT_ICE_EFFECT, -80, 0))
                                            .addMore(new AddChild.Children(Armor.ArmorKind.COMPONENT_ICE_EFFECT))
                                            .addMore(new AddChild.Children(Armor.ArmorKind.COMPONENT_ICE_EFFECT, 80, 0)));
                                    levelShare.getUiGameScene().playSound(G.r.soundIceCollistionEnemy);
                                    entity.addComponent(new Lower(0.7f, 5).setStyle(1));
                                } else if (Armor.ArmorKind.BOSS_LAVA != armorEnemy.getKind() && Armor.ArmorKind.BOSS_GRIFFIN != armorEnemy.getKind()
                                        && Armor.ArmorKind.BOSS_TAPE != armorEnemy.getKind() && Armor.ArmorKind.BOSS_TREE != armorEnemy.getKind()
                                        && Armor.ArmorKind.BOSS_VILLAGE != armorEnemy.getKind()) {
                                    entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.COMPONENT_ICE_EFFECT)));
                                    entity.addComponent(new Lower(0.7f, 5).setStyle(1));
                                    levelShare.getUiGameScene().playSound(G.r.soundIceCollistionEnemy);
                                }
                                entity.changedInWorld();
                            }
                        }
                        // Leaves the enemy loop once the bullet has been removed, so a consumed
                        // bullet never hits a second enemy.
                        if (isActive) {
                            break;
                        }
                    }
                }
                // Only when no enemy was hit: check the first colliding enemy bullet
                if (!hasHitEnemy) {
                    // Enemy bullet kinds in the exclusion list below cannot be hit by player
                    // bullets at all.
                    for (Entity entityBullet : levelShare.getReceiveEntity(U.ENEMY, Armor.ArmorKindSide.BULLET_ENEMY)) {
                        Transform transformBullet = transformMapper.getSafe(entityBullet);
                        Collision colB = collisionMapper.getSafe(entityBullet);
                        Armor armorB = armorMapper.getSafe(entityBullet);
                        if ((armorB != null && armorB.getKind() != Armor.ArmorKind.BULLET_BOSS_GRIFFIN_1 && armorB.getKind() != Armor.ArmorKind.BULLET_ENEMY_1
                                && armorB.getKind() != Armor.ArmorKind.BULLET_BITE_NORMAL && armorB.getKind() != Armor.ArmorKind.BULLET_ELEPHENFLY
                                && armorB.getKind() != Armor.ArmorKind.BULLET_BOSS_GRIFFIN_2 && armorB.getKind() != Armor.ArmorKind.BULLET_BOSS_GRIFFIN_3
                                && armorB.getKind() != Armor.ArmorKind.BULLET_BOSS_TAPE_2 && armorB.getKind() != Armor.ArmorKind.BULLET_BOSS_LAVA_1
                                && armorB.getKind() != Armor.ArmorKind.BULLET_BOSS_LAVA_2 && armorB.getKind() != Armor.ArmorKind.WEAPON_BOSS_TAPE_3
                                && armorB.getKind() != Armor.ArmorKind.BULLET_BOSS_VILLAGE_1 && armorB.getKind() != Armor.ArmorKind.BULLET_BOSS_TREE_FIRE_SKILL)
                                && CollisionWith(transform, transformBullet, colA, colB)) {
                            // The player bullet is destroyed only when it meets a
                            // BULLET_BOSS_LAVA_3 and is not a kame, normal-final or normal bullet.
                            // Every other pairing leaves the player bullet alive.
                            if (Armor.ArmorKind.BULLET_KAME != armorDF && Armor.ArmorKind.BULLET_NORMAL_FINAL != armorDF
                                    && Armor.ArmorKind.BULLET_NORMAL != armorDF && armorB.getKind() == Armor.ArmorKind.BULLET_BOSS_LAVA_3) {
                                transform.removeChildrenAll(levelShare);
                                levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                            }
                            // The enemy bullet is removed unless it is one of these kinds. Removal
                            // reads its Side and Armor through getComponent, so both must be
                            // present.
                            if (armorB.getKind() != Armor.ArmorKind.BULLET_BOSS_TREE_LEAVES && armorB.getKind() != Armor.ArmorKind.BULLET_BOSS_VILLAGE_3
                                    && armorB.getKind() != Armor.ArmorKind.BULLET_BOSS_LAVA_3 && Armor.ArmorKind.BULLET_BOSS_TAPE_1 != armorB.getKind()
                                    &&armorB.getKind() != Armor.ArmorKind.BULLET_BOSS_TAPE_1_TIA) {
                                    transformBullet.removeChildrenAll(levelShare);
                                    levelShare.removeEntity(entityBullet, entityBullet.getComponent(Side.class).getSide(), entityBullet.getComponent(Armor.class).getKindSide());
                            }
                            // Stops after the first overlapping enemy bullet, whether or not
                            // anything was removed.
                            break;
                        }
                    }
                }
            } else if (side.getSide() == U.DECORATION && armor.getKindSide() == Armor.ArmorKindSide.DECORATION) {
                // Pickup icons: the icon's item type decides what the player receives when the
                // icon's box overlaps the player's.
                if (armorDF == Armor.ArmorKind.ICON_ITEM) {
                    if (colA != null) {
                        Entity player = levelShare.getEntityPlayer();
                        Transform playerTransform = transformMapper.get(player);
                        Collision colB = collisionMapper.getSafe(player);
                        // The player must be registered and active for a pickup to happen.
                        if (player != null && player.isActive() && CollisionWith(transform, playerTransform, colA, colB)) {
                            // Item types outside 0..24 leave isNextDestroy false, so such an icon
                            // stays on screen and is tested again next frame.
                            int typeItem = side.getDef().getTypleItem();
                            boolean isNextDestroy = false;
                            // apply the picked-up item by its type
                            switch (typeItem) {
                                // Type 0 has no effect beyond removing the icon.
                                case 0: {
                                    isNextDestroy = true;
                                    break;
                                }
                                // Type 1 attaches a boil effect child and a Lower(0.5f, 10) to the
                                // player.
                                case 1: {
                                    player.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.COMPONENT_BOIL_EFFECT)));
                                    player.addComponent(new Lower(0.5f, 10));
                                    player.changedInWorld();
                                    isNextDestroy = true;
                                    break;
                                }
                                case 2:
                                    // Types 2 to 4 set the egg multiplier to 2, 3 or 4 with a
                                    // timer of 5; gold pickups of type 8 are multiplied by it.
                                    levelShare.setTimeXEGG(5);
                                    levelShare.setXEgg(2);
                                    isNextDestroy = true;
                                    break;
                                case 3:
                                    levelShare.setTimeXEGG(5);
                                    levelShare.setXEgg(3);
                                    isNextDestroy = true;
                                    break;
                                case 4:
                                    levelShare.setTimeXEGG(5);
                                    levelShare.setXEgg(4);
                                    isNextDestroy = true;
                                    break;
                                case 5:
                                    // Type 5 sets lockShot with a timer of 5 and starts the
                                    // player's Immortal colour cycle when the player has one.
                                    levelShare.lockShot = true;
                                    levelShare.setTimeLockShot(5);
                                    Immortal immortal = immortalMapper.getSafe(player);
                                    if (immortal != null) {
                                        immortal.setTimeChangeColor(0.1f, 0.2f, 5);
                                        immortal.setType(0);
                                        isNextDestroy = true;
                                    }
                                    isNextDestroy = true;
                                    break;
                                case 6:
                                    // Type 6 turns the magnet on with a timer of 5.
                                    levelShare.enableMagnet = true;
                                    levelShare.setTimeMagnet(5);
                                    isNextDestroy = true;
                                    break;
                                case 7: {
                                    // Type 7 heals by half the level's max health, passed as a
                                    // positive amount: max 200 gives +100. The player must have
                                    // Health.
                                    Health health = healthMapper.getSafe(player);
                                    health.receiveHealthData(player, player.getComponent(Side.class).getSide(), Armor.ArmorKind.PLAYER, levelShare.getMaxHealth() / 2);
                                    isNextDestroy = true;
                                    break;
                                }
                                case 8: {
                                    // Type 8 gives the icon's gold times the egg multiplier: 10
                                    // gold with a multiplier of 3 gives 30, shown as "+30" at the
                                    // icon and added to both the config gold and the egg counter.
                                    int gold = side.getDef().getGoldNumber();
                                    gold = gold * levelShare.getXEgg();
                                    G.config.increaseGold(gold);
                                    levelShare.getUiGameScene().guiGame.showTextEffect("+" + gold, transform.getX(), transform.getY());
                                    levelShare.increaseEggCollition(gold);
                                    isNextDestroy = true;
                                    break;
                                }
                                case 9: {
                                    // Types 9 to 15 go through changeWeapon, so picking up the
                                    // wielded kind upgrades it, and picking up the default kind
                                    // does nothing.
                                    changeWeapon(player, levelShare.getWeaponPlayer(), Armor.ArmorKind.WEAPON_ICE);
                                    player.changedInWorld();
                                    isNextDestroy = true;
                                    break;
                                }
                                case 10: {
                                    changeWeapon(player, levelShare.getWeaponPlayer(), Armor.ArmorKind.WEAPON_ELECTRIC);
                                    player.changedInWorld();
                                    isNextDestroy = true;
                                    break;
                                }
                                case 11: {
                                    changeWeapon(player, levelShare.getWeaponPlayer(), Armor.ArmorKind.WEAPON_MISLE);
                                    player.changedInWorld();
                                    isNextDestroy = true;
                                    break;
                                }
                                case 12: {
                                    changeWeapon(player, levelShare.getWeaponPlayer(), Armor.ArmorKind.WEAPON_SINCOS);
                                    player.changedInWorld();
                                    isNextDestroy = true;
                                    break;
                                }
                                case 13: {
                                    changeWeapon(player, levelShare.getWeaponPlayer(), Armor.ArmorKind.WEAPON_TENTACLE);
                                    player.changedInWorld();
                                    isNextDestroy = true;
                                    break;
                                }
                                case 14: {
                                    changeWeapon(player, levelShare.getWeaponPlayer(), Armor.ArmorKind.WEAPON_FIREWORK);
                                    player.changedInWorld();
                                    isNextDestroy = true;
                                    break;
                                }
                                case 15: {
                                    changeWeapon(player, levelShare.getWeaponPlayer(), Armor.ArmorKind.WEAPON_FIRE_DESTROY);
                                    player.changedInWorld();
                                    isNextDestroy = true;
                                    break;
                                }
                                case 16: {
                                    // Type 16 attaches a kame beam child at offset (540, 0) with
                                    // the config's kame level. enableKame is set even when the
                                    // player is inactive.
                                    Entity playerE = levelShare.getEntityPlayer();
                                    if (playerE != null && playerE.isActive()) {
                                        if (G.config.indexSelectKame < 1) {
                                            entityFactory.createChildrent(playerE, new Def(new Vector2(540.0f, 0), 0, G.config.getLevelKame(0), U.PLAYER, Armor.ArmorKind.BULLET_KAME));
                                        } else {
                                            entityFactory.createChildrent(playerE, new Def(new Vector2(540.0f, 0), 0, G.config.getLevelKame(0), U.PLAYER, Armor.ArmorKind.BULLET_KAME));
                                        }
                                    }
                                    levelShare.enableKame = true;
                                    isNextDestroy = true;
                                    break;
                                }
                                case 17: {
                                    // Type 17 attaches a thunder weapon child. Both branches of
                                    // the config check do the same thing, and enableThunder is set
                                    // regardless.
                                    Entity playerE = levelShare.getEntityPlayer();
                                    if (playerE != null && playerE.isActive()) {
                                        if (G.config.indexSelectThunder < 0) {
                                            playerE.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_THUNDER)));
                                            playerE.changedInWorld();
                                        } else {
                                            playerE.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_THUNDER)));
                                            playerE.changedInWorld();
                                        }
                                    }
                                    levelShare.enableThunder = true;
                                    isNextDestroy = true;
                                    break;
                                }
                                case 18: {
                                    // Type 18 gives a shield at the icon's level; inserted later
                                    // stores it as the shield that enemy hits target.
                                    player.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.SHIELD, 0, 0, side.getDef().getLevel())));
                                    player.changedInWorld();
                                    isNextDestroy = true;
                                    break;
                                }
                                case 19: {
                                    // Types 19 to 21 spawn pets 50 units above the player with IDs
                                    // 0, 1 and 2. The level comes from the config for the selected
                                    // pet, and inserted registers each one through setPet.
                                    entityFactory.create(new Def(new Vector2(playerTransform.getX(), playerTransform.getY() + 50), new Vector2(0.2f, 0), G.config.getLevelPowerPets(G.config.isSelectedPetID()), U.PLAYER, Armor.ArmorKind.PET_PLAYER_ONE, 1, 100).setID(0));
                                    isNextDestroy = true;
                                    break;
                                }
                                case 20: {
                                    entityFactory.create(new Def(new Vector2(playerTransform.getX(), playerTransform.getY() + 50), new Vector2(0.2f, 0), G.config.getLevelPowerPets(G.config.isSelectedPetID()), U.PLAYER, Armor.ArmorKind.PET_PLAYER_TWO, 1, 100).setID(1));
                                    isNextDestroy = true;
                                    break;
                                }
                                case 21: {
                                    entityFactory.create(new Def(new Vector2(playerTransform.getX(), playerTransform.getY() + 50), new Vector2(0.2f, 0), G.config.getLevelPowerPets(G.config.isSelectedPetID()), U.PLAYER, Armor.ArmorKind.PET_PLAYER_THREE, 1, 100).setID(2));
                                    isNextDestroy = true;
                                    break;
                                }
                                case 22: {
                                    // Types 22 and 23 set mana to half or all of MAX_MANA,
                                    // replacing the current value rather than adding to it.
                                    levelShare.setMana(levelShare.MAX_MANA / 2);
                                    isNextDestroy = true;
                                    break;
                                }
                                case 23: {
                                    levelShare.setMana(levelShare.MAX_MANA);
                                    isNextDestroy = true;
                                    break;
                                }
                                case 24: {
                                    // Type 24 heals by the full max health.
                                    Health health = healthMapper.getSafe(player);
                                    health.receiveHealthData(player, player.getComponent(Side.class).getSide(), Armor.ArmorKind.PLAYER, levelShare.getMaxHealth());
                                    isNextDestroy = true;
                                    break;
                                }
                            }
                            // A used icon is unregistered here; with an unknown type nothing is
                            // removed.
                            if (isNextDestroy) {
                                transform.removeChildrenAll(levelShare);
                                levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                            }
                        }
                    }
                }
            } else if (side.getSide() == U.ENEMY) {
                // Enemies and enemy bullets target the shield while it is active and otherwise
                // fall back to the player.
                Entity sheild = levelShare.getSheild();
                if (sheild == null || !sheild.isActive()) {
                    sheild = levelShare.getEntityPlayer();
                }
                Transform sheildTransform = transformMapper.get(sheild);
                Collision colS = collisionMapper.getSafe(sheild);
                // Enemy bullets deal damage only if the target has Health, the bullet has Bullet,
                // its delay timer allows it, and the boss is not dead.
                if (armor.getKindSide() == Armor.ArmorKindSide.BULLET_ENEMY) {
                    if (sheild != null && sheild.isActive() && CollisionWith(transform, sheildTransform, colA, colS)) {
                        Immortal immortal = immortalMapper.getSafe(sheild);
                        Bullet bullet = bulletMapper.getSafe(e);
                        Health healthB = healthMapper.getSafe(sheild);
                        if (healthB != null && bullet != null && bullet.nextDelayTimeApplyDamage() && !levelShare.bossDie) {
                            healthB.receiveHealthData(e, side.getSide(), armorDF, -bullet.getDamage());
                            if (immortal != null) {
                                immortal.resetTimImmortal();
                            }
                            // These boss bullet kinds keep flying after a damaging hit; every
                            // other kind is removed.
                            if (armorDF != Armor.ArmorKind.BULLET_BOSS_TREE_LEAVES && armorDF != Armor.ArmorKind.BULLET_BOSS_TREE_FIRE_SKILL && armorDF != Armor.ArmorKind.BULLET_BOSS_VILLAGE_3 && armorDF != Armor.ArmorKind.BULLET_BOSS_LAVA_3 && armorDF != Armor.ArmorKind.BULLET_BOSS_GRIFFIN_3 && armorDF != Armor.ArmorKind.BULLET_BOSS_TAPE_2 && armorDF != Armor.ArmorKind.BULLET_BOSS_TAPE_1 && armorDF != Armor.ArmorKind.BULLET_BOSS_TAPE_1_TIA) {
                                transform.removeChildrenAll(levelShare);
                                levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                            }
                            // BULLET_BOSS_GRIFFIN_2 clears the static WeaponSystem.checkCollision
                            // flag, shakes the screen and pushes the target with direction -3. The
                            // target's speed is stored and its velocity set to zero, as in the
                            // fire-destroy push.
                            if (armorDF == Armor.ArmorKind.BULLET_BOSS_GRIFFIN_2) {
                                WeaponSystem.checkCollision = false;
                                levelShare.getUiGameScene().guiGame.lagScreen();
                                Velocity vel = velocityMapper.getSafe(sheild);
                                sheild.addComponent(new EffectMoveComponent(vel.getSpeed(), -3, 0, 150));
                                vel.setSpeed(0);
                                sheild.changedInWorld();
                            } else if (armorDF == Armor.ArmorKind.BULLET_BOSS_TAPE_3) {
                                // BULLET_BOSS_TAPE_3 freezes the target with an ice effect child
                                // and a Lower(0.8f, 5).
                                sheild.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.COMPONENT_ICE_EFFECT)));
                                sheild.addComponent(new Lower(0.8f, 5).setStyle(1));
                                sheild.changedInWorld();
                                levelShare.getUiGameScene().playSound(G.r.soundIceCollistionEnemy);
                            }
                        } else if (healthB == null) {
                            // A target without Health removes the bullet without dealing damage.
                            transform.removeChildrenAll(levelShare);
                            levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                        } else if (bullet != null) {
                            // When the target has Health but damage was blocked this frame, the
                            // bullet's delay timer counts down by the frame time instead.
                            bullet.decreaseCurrentDelayTime(delta);
                        }
                    }
                } else if (armor.getKindSide() == Armor.ArmorKindSide.ENEMY && armorDF != Armor.ArmorKind.ENEMY_TRANSFORM_ITEM) {
                    // Enemy bodies that touch the target hit it; ENEMY_TRANSFORM_ITEM enemies are
                    // ignored.
                    if (sheild != null && sheild.isActive() && CollisionWith(transform, sheildTransform, colA, colS)) {
                        Immortal immortal = immortalMapper.getSafe(sheild);
                        Bullet bullet = bulletMapper.getSafe(e);
                        Health healthB = healthMapper.getSafe(sheild);
                        // Contact damage is five times the enemy's bullet damage (8 gives -40) and
                        // only applies once the target's Immortal timer has run out. When Health
                        // and Bullet are both present, the target must also have Immortal.
                        if (healthB != null && bullet != null && immortal.isExpiredTimeImmortal() && !levelShare.bossDie) {
                            healthB.receiveHealthData(e, side.getSide(), armorDF, -bullet.getDamage() * 5);
                            immortal.resetTimImmortal();
                        }
                        // A non-boss enemy dies on contact and leaves a destroy effect at its
                        // position; a boss stays and can keep hitting.
                        if (armorDF != Armor.ArmorKind.BOSS_TREE && armorDF != Armor.ArmorKind.BOSS_GRIFFIN && armorDF != Armor.ArmorKind.BOSS_LAVA && armorDF != Armor.ArmorKind.BOSS_TAPE && armorDF != Armor.ArmorKind.BOSS_VILLAGE) {
                            transform.removeChildrenAll(levelShare);
                            levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                            entityFactory.create(new Def(new Vector2(transform.getPosion()), -1, 0, U.DECORATION, Armor.ArmorKind.EFFECT_DESTROY_ENEMY));
                        }
                        // An elephenfly also bursts into bullets carrying its level and ID.
                        if (armorDF == Armor.ArmorKind.ENEMY_ELEPHENFLY) {
                            entityFactory.create(new Def(new Vector2(transform.getPosion()), -1, 0, U.DECORATION, Armor.ArmorKind.EFFECT_BOBONGMA_DESTROY));
                            // The 11 bullets use i*36+180 degrees, so the ring starts pointing
                            // along -x.
                            for (int i = 0; i <= 10; i++) {
                                entityFactory.create(new Def(new Vector2(transform.getX(), transform.getY()), new Vector2((float) Math.cos(Math.toRadians(i * 36 + 180)), (float) Math.sin(Math.toRadians(i * 36 + 180))), side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_ELEPHENFLY).setID(side.getDef().getID()));
                            }
                        }
                        // The kill counters go up on every contact, including boss contacts and
                        // contacts that dealt no damage.
                        levelShare.increateNumberKillEnemyInWave(1);
                        G.config.increaseKillEnemy(1);
                    }
                }
            }
        }
    }
}
