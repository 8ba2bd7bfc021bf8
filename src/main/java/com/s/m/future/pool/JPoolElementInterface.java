/*
 * Contract linking a pooled element to the pool that currently owns it.
 */
package com.s.m.future.pool;

public interface JPoolElementInterface {
	public void freeToPool();

	public JPool getPool();

	public void setPool(JPool pool);
}
