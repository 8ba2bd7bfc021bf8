/*
 * Turns a pending AddChild request into real child entities, handling each entity once. For each
 * listed entry the EntityFactory builds a child from a Def that combines the entry's offset,
 * level, armor kind and ID with the parent's side and speed. The child is then moved onto the
 * parent's position and linked to it through Transform in both directions. Finally the request is
 * dropped, so the entity no longer matches this system.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;

public class AddChildSystem extends EntityProcessingSystem {

  @Mapper
  private ComponentMapper<AddChild> addChildMapper;
  @Mapper
  private ComponentMapper<Side> sideMapper;
  @Mapper
  private ComponentMapper<Transform> transformMapper;

  private EntityFactory entityFactory;

  @SuppressWarnings("unchecked")
  public AddChildSystem(EntityFactory entityFactory) {
    super(Aspect.getAspectForAll(Transform.class, AddChild.class));
    this.entityFactory = entityFactory;
  }

  @Override
  protected void process(Entity e) {
    Entity child = null;
    Transform transform = transformMapper.getSafe(e);
    Side side = sideMapper.getSafe(e);
    AddChild addChild = addChildMapper.getSafe(e);

    if (addChild.isHasCompoent()) {
      for (AddChild.Children children : addChild.getComponent()) {
        child = entityFactory
            .createChildrent(e,
                new Def(new Vector2(children.getX(), children.getY()),
                        new Vector2(side.getDef().getSpeedX(), side.getDef().getSpeedY()),
                        children.getLevel(), side.getSide(), children.getArmorKind())
                    .setID(children.getID()));
        Transform t = transformMapper.getSafe(child);
        t.setXY(transform.getX(), transform.getY());
        t.setParrent(e);
        // Linking in both directions lets later code that works from the parent's Transform, such
        // as removeChildrenAll in BossDieSystem, reach every child.
        transform.addChildren(child);
      }
    }

    // The request is removed even when the flag reported no children, so it is never handled
    // twice; changedInWorld makes Artemis recheck the entity against every system's aspect.
    e.removeComponent(AddChild.class);
    e.changedInWorld();
  }

}
