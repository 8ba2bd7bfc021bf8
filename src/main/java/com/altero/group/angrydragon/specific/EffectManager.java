/*
 * Keeps named ParticleEffectPools and a list of live pooled effects taken from them. playEffect
 * obtains an effect from a named pool, positions it and tracks it. update advances each tracked
 * effect and returns finished ones to their pool. render draws the tracked effects through the
 * shared batch using the camera's combined matrix. Only update frees effects, so calling render
 * alone leaves them in the list.
 */
package com.altero.group.angrydragon.specific;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class EffectManager {
	// eff_cloud
		public static final String cloud_left = "cloud_left";
		
		public static final String menu = "menu";
		public static final String menu_light = "menu_light";
		
		// effect destroy player
		public static final String name_eff_destroy_player="eff_destroy_player";
		
		public static final String e_circle="eff_e_circle";
		
		// effect level complete
		public static final String e_start_win="e_start_complete_level";
		
		public static final String e_point="point_in_map";
		
		//snow
		public static final String e_snow="snow_in_map";
		
		//e_detroy
		public static final String e_detroy = "e_destroy";
		
		//e_detroy point
		public static final String e_destroy_point = "e_destroy_point";
		
		public static final String e_fire_boss_tree = "e_fire_boss_tree";
		
		// eff bullet tentacle
		public static final String e_bullet_tentacle = "e_bullet_tentacle";
		
		public static final String e_leaves = "eff_e_leaves";
		
		public static final String e_boilt = "eff_boilt";
		
		public static final String name_eff_thunder="eff_thunder";
		
		
		
	private OrthographicCamera camera;
	private SpriteBatch batch = null;
	private HashMap<String, ParticleEffectPool> particlePools = new HashMap<String, ParticleEffectPool>();
	private LinkedList<PooledEffect> effects = new LinkedList<PooledEffect>();
	
	public EffectManager(SpriteBatch batch, OrthographicCamera camera){
		this.batch = batch;
		this.camera = camera;
	}

	private ParticleEffect add(PooledEffect effect) {
		effects.add(effect);
		return effect;
	}

	/**
	 * A pool is created only the first time a name is registered; init is the pool's initial
	 * capacity and max is the most freed effects it keeps.
	 */
	public EffectManager addParticle(String name, ParticleEffect paticle, int init, int max){
		ParticleEffectPool pool;
		
		if(!particlePools.containsKey(name)){
			pool = new ParticleEffectPool(paticle, init, max);
			particlePools.put(name, pool);
		}
		else{
			new Error("error : particle existed in list");
		}
		
		return this;
	}
	public EffectManager addParticle(String name, ParticleEffect particle){
		// Default pool has an initial capacity of 1 and keeps up to 5 freed effects.
		return addParticle(name,particle,1,5);
	}
	public void dispose() {
		
	}
	public ParticleEffect getPaticleEffect(String name){
		// The effect obtained here is not added to the tracked list, so the caller must update,
		// draw and free it; an unknown name gives null.
		return particlePools.containsKey(name) ? particlePools.get(name).obtain() : null;
	}
	
	public ParticleEffect playEffect(String name, float x, float y){
		ParticleEffect effect = null;
		if(particlePools.containsKey(name.toString())){
			effect = add(particlePools.get(name).obtain());
			effect.setPosition(x, y);
		}
		return effect;
	}
	
	/**
	 * Frees only the first tracked entry that is the same object; a null or untracked effect
	 * leaves the list unchanged.
	 */
	public void removeParticle(ParticleEffect particle){
		Iterator<PooledEffect> iter = effects.iterator();
		while(iter.hasNext()){
			PooledEffect eff = iter.next();
			if(particle != null){
				if(particle==eff){
					eff.free();
					iter.remove();
					break;
				}
			}
		
		}
	}
	/**
	 * Drops the pool but leaves already playing effects from it in the tracked list until they
	 * complete.
	 */
	public void removeParticle(String name){
		if(particlePools.containsKey(name)){
			particlePools.remove(name);
		}
	}
	public void removeParticleAll(){
		particlePools.clear();
		Iterator<PooledEffect> iter = effects.iterator();
		while(iter.hasNext()){
			PooledEffect effect = iter.next();
			effect.free();
			iter.remove();
		}
	}
	public void render(){
		// Setting the projection before begin draws effects in world coordinates of whichever
		// camera setCamera or the constructor last supplied.
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		for(ParticleEffect effect : effects)
			effect.draw(batch);
		batch.end();
	}
	public void setCamera(OrthographicCamera cam){
		this.camera = cam;
	}
	public void update(float delta){
		// The camera is updated here so its combined matrix is current when render runs
		// afterwards.
		camera.update();
		Iterator<PooledEffect> iter = effects.iterator();
		while(iter.hasNext()){
			PooledEffect effect = iter.next();
			effect.update(delta);
			if(effect.isComplete()){
				effect.free();
				iter.remove();
			}
		}
	}
}
