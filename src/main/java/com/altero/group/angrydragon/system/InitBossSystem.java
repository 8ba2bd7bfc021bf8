/*
 * Runs a boss's entry phase held in an InitBoss component. On the first frame it stores the boss's
 * velocity, then holds the boss still during the delay and moves it with the stored velocity
 * during the move time. Once both are spent, it stops the boss, attaches a ControlBossAction
 * picked at random from the level values and removes InitBoss. It then sets the shared flags that
 * start boss actions, show boss health and stop background updates. A lava boss also gets an
 * animation change and a SequenAnim component, which SequenAnimSystem later returns to idle.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.ControlBossAction;
import com.altero.group.angrydragon.components.InitBoss;
import com.altero.group.angrydragon.components.SequenAnim;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.common.G;

/**
 * moves the boss in, then hands it over to boss action control
 */
public class InitBossSystem extends EntityProcessingSystem{

	/**
	 * component mapper
	 */
	@Mapper private ComponentMapper<Armor> arm;
	@Mapper private ComponentMapper<Side> sidem;
	@Mapper private ComponentMapper<InitBoss> stopm;
	@Mapper private ComponentMapper<Transform> tm;
	@Mapper private ComponentMapper<Velocity> vlm;
	@Mapper private ComponentMapper<Visual> vsm;
	
	private EntityFactory entityFactory;
	private LevelShare levelShare;

	public InitBossSystem(EntityFactory entityFactory, LevelShare levelShare ) {
		super(Aspect.getAspectForAll(Transform.class,InitBoss.class));

		this.entityFactory = entityFactory;
		this.levelShare = levelShare;
		
	}

	@Override
	protected void process(Entity e) {
		
		float delta = Gdx.graphics.getDeltaTime();
		
		Transform trf = tm.getSafe(e);
		Velocity velo = vlm.getSafe(e);
		Side side = sidem.getSafe(e);
		InitBoss stopM = stopm.getSafe(e);
		
		// Capturing the velocity once lets the delay phase zero it without losing the entry speed.
		if(stopM.isInit()){
			stopM.setXY(velo.getX(),velo.getY());
			stopM.setInit(false);
		}
		
		// Delay is tested before move, so the boss stands still until the delay ends and only then
		// starts moving.
		if(stopM.isDelay()){
			velo.set(0, 0);
			velo.set(0, 0);
			stopM.decreaseTimeDelay(delta);
		}else if(stopM.isMove()){
			velo.set(stopM.getvX(), stopM.getvY());
			stopM.decreaseTimeMove(delta);
		}else if(!stopM.isMove()){
			velo.set(0, 0);
			/**
			 * random action boss
			 */		
			int indexItem = G.rand.nextInt(3);
			// indexItem is 0, 1 or 2, so the action and delay tables each need at least three
			// rows. Column 0 of the chosen row gives the action and its delay, and the new
			// controller gets a delay of 5.
			e.addComponent(new ControlBossAction(G.levelVaules.action[indexItem][0],
					G.levelVaules.timeDelayAction[indexItem][0]).setTimeDelay(5));
				
			// Removing InitBoss and calling changedInWorld drops the entity from this system, so
			// this hand-over runs once; stopM stays usable below as a local reference.
			e.removeComponent(stopM);
			e.changedInWorld();
			// These LevelShare flags and the global G.stopupdatebg are read across the level.
			levelShare.actionBoss = true;
			levelShare.enableHealthBoss = true;
			G.stopupdatebg = true;
			//anim lava
			Armor.ArmorKind kind = Armor.ArmorKind.NONE;
			Armor am = arm.getSafe(e);
			// Missing Armor leaves kind as NONE, which skips the lava branch.
			if(am != null) kind = am.getKind();
			Visual v = vsm.getSafe(e);
			// with lava check animation stop
			if(!stopM.isStopAnimInit() && (kind == Armor.ArmorKind.BOSS_LAVA)){
				v.animator().helperManualAim(1f);
				// SequenAnim hands the animation to SequenAnimSystem, which switches to idle once
				// the current animation finishes.
				e.addComponent(new SequenAnim());
				e.changedInWorld();
			}
		}
	}

}
