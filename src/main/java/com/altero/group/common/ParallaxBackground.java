/*
 * Draws tiled layers that scroll at different rates. update moves a private camera by speed times
 * delta, and render draws each layer offset by the camera position times its parallaxRatio,
 * wrapped to one tile span; dispose releases the owned SpriteBatch.
 */
package com.altero.group.common;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class ParallaxBackground {

    private ParallaxLayer[] layers;
    private Vector2 speed = new Vector2();
    private OrthographicCamera camera;
    private SpriteBatch batch;

    public ParallaxBackground(ParallaxLayer[] layers, float viewportX, float viewportY,
            Vector2 speed) {
        this.layers = layers;
        this.speed.set(speed);

        camera = new OrthographicCamera(viewportX, viewportY);

        batch = new SpriteBatch();
    }

    public OrthographicCamera getCamera() {
        return camera;
    }

    public void render() {
        for (ParallaxLayer layer : layers) {
            // Only the projection is used, so drawing is centered on the origin and the
            // -viewportWidth/2 term puts tiles at the left edge.
            batch.setProjectionMatrix(camera.projection);
            batch.begin();
            float x = 0, y = 0;
            // Java's % keeps the dividend's sign, so the offset stays within one span. Example:
            // camera x 250, ratio 0.5, tile width 100, no padding gives -125 % 100 = -25.
            x = -(camera.position.x) * layer.parallaxRatio.x
                    % (layer.region.getWidth() + layer.padding.x);
            // With leftward speed the offset can be positive; moving it back one span makes the
            // first tile cover the left edge.
            if (speed.x < 0) {
                x += -(layer.region.getWidth() + layer.padding.x);
            }
            // y is recomputed each pass, so every layer draws a single row, stepping x one span
            // until it reaches viewportWidth.
            do {
                y = -(camera.position.y) * layer.parallaxRatio.y
                        % (layer.region.getHeight() + layer.padding.y);
                if (speed.y < 0) {
                    y += -(layer.region.getHeight() + layer.padding.y);
                }

                batch.draw(layer.region, (-camera.viewportWidth / 2f) + x + layer.startPosition.x,
                        (-camera.viewportHeight / 2f) + y + layer.startPosition.y);

                y += layer.region.getHeight() + layer.padding.y;
                x += layer.region.getWidth() + layer.padding.x;
            } while (x < camera.viewportWidth);
            batch.end();
        }
    }

    public void dispose() {
        batch.dispose();
    }

    public void update(float delta) {
        camera.update();
        camera.position.add(speed.x * delta, speed.y * delta, 0f);
    }
}
