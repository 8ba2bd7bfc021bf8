package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.ParentComponent;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.common.G;
import com.altero.group.common.R;

/**
 * Builds weapon entities in the Artemis world. Each method creates an entity, attaches its
 * components and calls addToWorld last, so systems see the entity only once it is complete. Gun
 * weapons get WEAPON_PLAYER armor, and enemy and boss weapons get WEAPON_ENEMY.
 */
public class EntityFactory {
    private World world = null;
    private R.GameAtlas atlas = null;
    /**
     * Boss tiers, one per skill slot. Index 0 serves skill 1 (griffin skill 1, fruit boss), index
     * 1 serves skill 2, and index 2 serves skill 3 (ice, fire plan, griffin skill 3). It must hold
     * at least three entries before any boss weapon is built.
     */
    int[] levelBullet;
    private LevelShare levelShared;

    private Entity aliveWeaponBossIceSkill3(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Boss tables are indexed [id][tier], the reverse of the enemy tables' [level][id]. This
        // weapon fires 30 bullets per shot.
        b.addComponent(new Weapon( G.levelVaules.i(U.KI_BOSS_DAMAGE[sd.getID()][levelBullet[2]]), G.levelVaules.f(U.KF_BOSS_TIME_PENDING[sd.getID()][levelBullet[2]])).setMaxBullesOneShot((short) 30,0.1f).setTimeEffAffterShot(0.001f, 1));
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;

    }

    private Entity aliveWeaponCos(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Fixed damage and pending time, not read from the level tables, so this weapon does not
        // scale with sd.getLevel().
        b.addComponent(new Weapon(100,0.7f).setMaxBullesOneShot((short) 1,0));
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Visual());
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponElectric(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // The 0.1 after-shot effect applies only when this weapon's armor kind is the currently
        // selected gun kind; any other kind gets 0.
        b.addComponent(new Weapon(G.levelVaules.i(U.KI_GUN_ELECTRICBALL_DAMGE[sd.getLevel()]), G.levelVaules.f(U.KF_GUN_ELECTRICBALL_TIME_PENDING[sd.getLevel()])).setTimeEffAffterShot((Utils.getArmorKindGun() == sd.getAmorKind()) ? 0.1f : 0, 1));
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponEnemy1(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // The scaled damage is cast to int, which truncates. For example, 25 * 1.5 = 37.5 becomes
        // 37. sd.getLevel() and sd.getID() must both be in range for KI_ENEMY_DAMGE and
        // KF_ENEMY_TIME_PENDING, or the lookup throws ArrayIndexOutOfBoundsException.
        b.addComponent(new Weapon((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[sd.getLevel()][sd.getID()])*levelShared.getPercentMoveHPAndDamage()),
                G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[sd.getLevel()][sd.getID()]))
                .setTimeEffAffterShot(0.01f, 3));
        Visual visual = new Visual();
        // The animator's second argument and the sequence id are kept equal, here 3. The sequence
        // plays frames 0 to 3.
        visual.animator(atlas.eff_weapoin_Enemy1, 3).addSequence(3, new int[]{0, 1, 2, 3});
        b.addComponent(visual);
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponEnemy2(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Weapon((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[sd.getLevel()][sd.getID()])*levelShared.getPercentMoveHPAndDamage()),
                G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[sd.getLevel()][sd.getID()])));
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponEnemy3(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Weapon((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[sd.getLevel()][sd.getID()])*levelShared.getPercentMoveHPAndDamage()),
                G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[sd.getLevel()][sd.getID()])).setMaxBullesOneShot((short) 1,0));
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponEnemy5(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Weapon((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[sd.getLevel()][sd.getID()])*levelShared.getPercentMoveHPAndDamage()),
                G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[sd.getLevel()][sd.getID()])).setMaxBullesOneShot((short) 1,0));
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponEyeMisle(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Same damage scaling and visual as aliveWeaponEnemy1.
        b.addComponent(new Weapon((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[sd.getLevel()][sd.getID()])*levelShared.getPercentMoveHPAndDamage()),
                G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[sd.getLevel()][sd.getID()])).setTimeEffAffterShot(0.01f, 3));
        Visual visual = new Visual();
        visual.animator(atlas.eff_weapoin_Enemy1, 3).addSequence(3, new int[]{0, 1, 2, 3});
        b.addComponent(visual);
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponFire(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Weapon(G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[sd.getLevel()]), G.levelVaules.f(U.KF_GUN_FIREBALL_TIME_PENDING[sd.getLevel()])).setTimeEffAffterShot((Utils.getArmorKindGun() == sd.getAmorKind()) ? 0.1f : 0, 1));
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Visual());
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponFireDestroy(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Weapon(G.levelVaules.i(U.KI_GUN_SWEEPBALL_DAMGE[sd.getLevel()]), G.levelVaules.f(U.KF_GUN_SWEEPBALL_TIME_PENDING[sd.getLevel()])).setTimeEffAffterShot((Utils.getArmorKindGun() == sd.getAmorKind()) ? 0.1f : 0, 1));
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Visual());
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponFirePlanBossTre(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        Weapon weapon = new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[sd.getID()][levelBullet[2]]), G.levelVaules.f(U.KF_BOSS_TIME_PENDING[sd.getID()][levelBullet[2]]));

        // The quality value is read as a float and cast to short, which drops the fraction. For
        // example, 3.9 gives 3 bullets per shot.
        weapon.setMaxBullesOneShot((short) G.levelVaules.f(U.KI_BOSS_QUALITY[sd.getID()][levelBullet[2]]),0.05f)
                .setTimeEffAffterShot(0.01f, 1);

        b.addComponent(weapon);
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));

        // random x for the skill bullet, with an alert decoration dropped at the same x
        float x = G.rand.nextInt(576)-100;
        // The weapon keeps this x so the skill bullet lands where the alert is drawn. nextInt(576)
        // - 100 yields an integer from -100 to 475 inclusive.
        weapon.setxBulletSkill(x);
        // The alert decoration is created here, before the weapon itself is added to the world.
        create( new Def
                (
                        new Vector2(x,0),
                        new Vector2(0,640.0f),
                        1, U.DECORATION, Armor.ArmorKind.ALERT,8,10
                ).setID(0));

         b.addToWorld();
        return b;
    }

    private Entity aliveWeaponFireWork(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Weapon(G.levelVaules.i(U.KI_GUN_FIREWORKBALL_DAMGE[sd.getLevel()]), G.levelVaules.f(U.KF_GUN_FIREWORKBALL_TIME_PENDING[sd.getLevel()])).setTimeEffAffterShot((Utils.getArmorKindGun() == sd.getAmorKind()) ? 0.1f : 0, 1));
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Visual());
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponFruitBossTre(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Weapon
                (
                        G.levelVaules.i(U.KI_BOSS_DAMAGE[sd.getID()][levelBullet[0]]),
                        G.levelVaules.f(U.KF_BOSS_TIME_PENDING[sd.getID()][levelBullet[0]])
                ).setMaxBullesOneShot((short) G.levelVaules.f(U.KI_BOSS_QUALITY[sd.getID()][levelBullet[0]]),0.05f));

        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponGhostMissle(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // The 0.5 after-shot effect is set first, then each shot fires 4 bullets.
        b.addComponent(new Weapon((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[sd.getLevel()][sd.getID()])*levelShared.getPercentMoveHPAndDamage()),
                G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[sd.getLevel()][sd.getID()])).setTimeEffAffterShot(0.5f, 1).setMaxBullesOneShot((short) 4,0.1f));
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponGriffin(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Weapon((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[sd.getLevel()][sd.getID()])*levelShared.getPercentMoveHPAndDamage()),
                G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[sd.getLevel()][sd.getID()])).setTimeEffAffterShot(0.01f, 3));
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponGriffinSkill1(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Griffin skill 1 uses tier 0 and fires 4 bullets per shot.
        b.addComponent(new Weapon( G.levelVaules.i(U.KI_BOSS_DAMAGE[sd.getID()][levelBullet[0]]), G.levelVaules.f(U.KF_BOSS_TIME_PENDING[sd.getID()][levelBullet[0]])).setMaxBullesOneShot((short) 4,0.1f).setTimeEffAffterShot(0.001f, 1));
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponGriffinSkill2(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Griffin skill 2 uses tier 1 and fires a single bullet. Its collision box is 1 by 1
        // instead of the usual 20 by 20.
        b.addComponent(new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[sd.getID()][levelBullet[1]]), G.levelVaules.f(U.KF_BOSS_TIME_PENDING[sd.getID()][levelBullet[1]])).setMaxBullesOneShot((short) 1,0.001f).setTimeEffAffterShot(0.001f, 1));
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(1, 1));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponGriffinSkill3(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Pending time is 0 and the after-shot effect lasts 5. The damage comes from tier 2, and
        // the same value is given to the Bullet component below.
        b.addComponent(new Weapon( G.levelVaules.i(U.KI_BOSS_DAMAGE[sd.getID()][levelBullet[2]]),0.0f)
                .setMaxBullesOneShot((short) 1,0.001f).setTimeEffAffterShot(5, 1));
        Visual visual = new Visual();
        // Sequence 0 plays frames 0 to 3, cycling through helperPlayIdle with 0.1.
        visual.animator(atlas.e_boss_griffin_skill3, 0).addSequence(0, new int[]{0,1,2,3}).helperPlayIdle(0.1f);
        b.addComponent(visual);
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        // Unlike the other weapons, this entity is also a bullet. It uses BULLET_ENEMY armor, a
        // 960 by 640 collision box and its own Bullet component.
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        b.addComponent(new Collision(960, 640));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        Bullet bullet = new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[sd.getID()][levelBullet[2]]));
        // Damage is applied only after a 0.5 delay, not on first contact.
        bullet.setDelayTimeApplyDamage(0.5f);
        b.addComponent(bullet);
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponIce(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // As with the other guns, the 0.1 after-shot effect applies only to the selected gun kind.
        b.addComponent(new Weapon(G.levelVaules.i(U.KI_GUN_ICEBALL_DAMGE[sd.getLevel()]), G.levelVaules.f(U.KF_GUN_ICEBALL_TIME_PENDING[sd.getLevel()])).setTimeEffAffterShot((Utils.getArmorKindGun() == sd.getAmorKind()) ? 0.1f : 0, 1));
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Visual());
        b.addToWorld();
        return b;
    }

}
