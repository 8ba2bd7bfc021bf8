/*
 * Draws every entity that has both a Visual and a Transform, in an order kept in the system's own
 * linked list. inserted appends each new entity and re-sorts the whole list, and removed drops it;
 * the list is not re-sorted when entities move later. processEntities only advances each Visual by
 * the world delta. The drawing happens in render, which the caller invokes separately and which
 * opens and closes the SpriteBatch itself. For each entity, render picks a tint from Immortal or
 * Alpha, or scrolls it as a parallax background, before drawing.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.EntitySystem;
import com.artemis.annotations.Mapper;
import com.artemis.utils.ImmutableBag;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.altero.group.angrydragon.components.Alpha;
import com.altero.group.angrydragon.components.Immortal;
import com.altero.group.angrydragon.components.RenderLayer;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.LevelShare;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

public class VisualRenderSystem extends EntitySystem {
    @Mapper
    private ComponentMapper<Alpha> alm;
    @Mapper
    private ComponentMapper<Immortal> imm;
    @Mapper
    private ComponentMapper<RenderLayer> rlm;
    @Mapper
    private ComponentMapper<Side> sidem;
    @Mapper
    private ComponentMapper<Transform> tm;
    @Mapper
    private ComponentMapper<Visual> vm;

    private OrthographicCamera camera = null;
    private SpriteBatch batch = null;
    private LinkedList<Entity> sorted = new LinkedList<Entity>();
    private Comparator<Entity> comparator = null;

    private float deltaColor = 0.1f;

    private LevelShare levelShare;

    public VisualRenderSystem(OrthographicCamera camera, LevelShare parLevelShared, SpriteBatch batch) {
        super(Aspect.getAspectForAll(Visual.class, Transform.class));

        this.camera = camera;
        this.levelShare = parLevelShared;
        this.batch = batch;
    }

    @Override
    protected boolean checkProcessing() {
        // Returning true makes the system run on every world tick.
        return true;
    }

    protected void draw(Entity e) {
        Transform transform;
        Visual visual;
        visual = vm.get(e);
        transform = tm.get(e);
        this.drawVisualWithChains(visual, transform);
    }

    /**
     * Draws the previous chain first, then this visual, then the next chain, all at the same
     * position and angle, so chain order decides which piece lies on top. A disabled visual is
     * skipped, but its chain links are still drawn.
     */
    protected void drawVisualWithChains(Visual visual, Transform transform) {
        Visual vNext;
        Visual vPrevious;
        vPrevious = visual.getPreviousChain();
        vNext = visual.getNextChain();
        if (vPrevious != null) {
            this.drawVisualWithChains(vPrevious, transform);
        }

        if (visual.isEnabled()) {
            visual.draw(batch, transform.getX(), transform.getY(), transform.getAngle());
        }

        if (vNext != null) {
            this.drawVisualWithChains(vNext, transform);
        }
    }

    @Override
    protected void initialize() {

        // Entities with a RenderLayer sort before those without, and by ascending layer among
        // themselves. Equal layers, and pairs where neither has a layer, fall back to the y
        // position truncated to int, lower y first. Example: no layer on either and y values of
        // 40.7 and 40.2 compare 40 with 40 and give 0.
        comparator = new Comparator<Entity>() {
            @Override
            public int compare(Entity e1, Entity e2) {
                RenderLayer rl1 = rlm.getSafe(e1);
                RenderLayer rl2 = rlm.getSafe(e2);
                if (rl1 != null && rl2 != null) {
                    if (rl1.layer > rl2.layer) {
                        return 1;
                    } else if (rl1.layer < rl2.layer) {
                        return -1;
                    }
                } else if (rl1 != null) {
                    return -1;
                } else if (rl2 != null) {
                    return 1;
                }
                Transform t1 = tm.get(e1);
                Transform t2 = tm.get(e2);

                return Integer.compare((int) t1.getY(), (int) t2.getY());
            }
        };
    }

    @Override
    protected void inserted(Entity e) {
        // The entity is added before sorting, so if the sort throws, the exception is discarded
        // and the entity stays at the end of the list.
        try {
            sorted.add(e);
            Collections.sort(sorted, comparator);
        } catch (Exception ex) {
        }
    }

    @Override
    protected void processEntities(ImmutableBag<Entity> entities) {
        float delta = world.getDelta();
        Visual visual;
        for (Entity entity : sorted) {
            visual = vm.get(entity);
            visual.update(delta);
        }
    }


    @Override
    protected void removed(Entity e) {
        sorted.remove(e);
    }


    public void render() {
        Visual visual;
        Immortal immortal;
        Alpha alpha;
        float delta = world.getDelta();
        // The camera's combined matrix maps world units to the screen for everything drawn in this
        // batch.
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        for (Entity entity : sorted) {
            visual = vm.get(entity);
            immortal = imm.getSafe(entity);
            alpha = alm.getSafe(entity);
            // An active immortality tint takes priority over Alpha and parallax; while paused it
            // is skipped and the later branches apply.
            if (immortal != null && !immortal.isExpiredTimeImmortal() && !levelShare.isPause) {
                if (!immortal.isChangeColor()) {
                    if (immortal.isTimeChangeEffect()) {
                        batch.setColor(immortal.getColor());
                    } else {
                        batch.setColor(Color.WHITE);
                    }
                } else {
                    batch.setColor(Color.WHITE);
                }
                draw(entity);
                // The colour goes back to white after each tinted draw so the tint does not carry
                // onto the next entity.
                batch.setColor(Color.WHITE);
            } else if (alpha != null) {

                // rgba8888 packs white with the given alpha into one int that the Color
                // constructor unpacks, so alpha is kept to 8 bits.
                Color color = new Color(Color.rgba8888(1f, 1f, 1f, alpha.getAlpha()));
                batch.setColor(color);
                draw(entity);
                batch.setColor(Color.WHITE);

            } else if (visual.isParallaxBg()) {
                Transform t = tm.get(entity);
                // How far the texture extends past a 960-wide view.
                float xSubtract = visual.getTextureRegion().getRegionWidth() - 960;
                // Scrolls left at 135 world units per second.
                t.setX(t.getX() - (135 * delta));
                batch.draw(visual.getTextureRegion(), t.getX(), 0);
                // Once the texture's right edge enters the view, a second copy is drawn right
                // after it. Example: width 1920 gives xSubtract 960; at x = -1000 the first copy
                // ends at 920 and the second starts at 960 + (960 - 1000) = 920.
                if (t.getX() < -xSubtract) {
                    batch.draw(visual.getTextureRegion(), xSubtract + (960 + t.getX()), 0);
                }
                // When the texture has moved fully off the left, x wraps forward by one width, so
                // -1925 becomes -5.
                if (t.getX() < -visual.getTextureRegion().getRegionWidth()) {
                    t.setX(visual.getTextureRegion().getRegionWidth() + t.getX());
                }
            } else {
                draw(entity);
            }
        }
        batch.end();
    }
}
