/*
 * Expands a pending AddComponent request into child entities and then discards the request, so
 * each entity is handled in one pass only. Every listed entry becomes a child that the
 * EntityFactory builds from the entry's offset, level, armor kind and ID plus the parent's side
 * and speed. Each child is placed on the parent's current position and linked to it through
 * Transform in both directions. The flow matches AddChildSystem; only the request component type
 * differs.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.AddComponent;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;

public class AddComponentSystem extends EntityProcessingSystem {

  @Mapper
  private ComponentMapper<AddComponent> addComponentMapper;
  @Mapper
  private ComponentMapper<Side> sideMapper;
  @Mapper
  private ComponentMapper<Transform> transformMapper;

  private EntityFactory entityFactory;

  @SuppressWarnings("unchecked")
  public AddComponentSystem(EntityFactory entityFactory) {
    super(Aspect.getAspectForAll(Transform.class, AddComponent.class));
    this.entityFactory = entityFactory;
  }

  @Override
  protected void process(Entity e) {
    Entity child = null;
    Transform transform = transformMapper.getSafe(e);
    Side side = sideMapper.getSafe(e);
    AddComponent addComponent = addComponentMapper.getSafe(e);

    if (addComponent.isHasCompoent()) {
      for (AddComponent.Children children : addComponent.getComponent()) {
        // The speed vector comes from the parent's Side definition, so all children of one parent
        // start with that speed.
        child = entityFactory
            .createChildrent(e,
                new Def(new Vector2(children.getX(), children.getY()),
                        new Vector2(side.getDef().getSpeedX(), side.getDef().getSpeedY()),
                        children.getLevel(), side.getSide(), children.getArmorKind())
                    .setID(children.getID()));
        Transform t = transformMapper.getSafe(child);
        t.setXY(transform.getX(), transform.getY());
        t.setParrent(e);
        transform.addChildren(child);
      }
    }

    // Without this removal and changedInWorld, the entity would keep matching the aspect and spawn
    // its children again on every frame.
    e.removeComponent(AddComponent.class);
    e.changedInWorld();
  }

}
