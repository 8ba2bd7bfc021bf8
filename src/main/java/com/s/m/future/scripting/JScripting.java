/*
 * Wraps a LuaJ Globals environment whose require is replaced by a ScriptRequire that loads modules
 * through the given FileHandleResolver, and offers helpers to compile, run and require Lua source.
 * compile is the single entry point for execute and require, so a syntax error is logged and turns
 * into null in all three.
 */
package com.s.m.future.scripting;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.utils.Disposable;
import com.s.m.future.log.JLogger;
import com.s.m.future.text.JText;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.JsePlatform;

public class JScripting implements Disposable {

    protected Globals luaGlobals;

    public JScripting(FileHandleResolver resolver, String pathPrefix)
    {
        this(false, resolver, pathPrefix);
    }

    public JScripting(boolean debug, FileHandleResolver resolver, String pathPrefix) {
        // Debug globals add the Lua debug library on top of the standard set.
        luaGlobals = debug ? JsePlatform.debugGlobals() : JsePlatform.standardGlobals();
        // Replaces the standard require, so every require call a script makes goes through the
        // resolver and the path prefix.
        luaGlobals.set("require", new ScriptRequire(resolver, pathPrefix, luaGlobals));
    }

    public LuaValue compile(String text) {
        LuaValue value;
        try
        {
            value = luaGlobals.loadString(text, "chunk");
        }
        catch (LuaError e)
        {
            JLogger.error("Lua compile string error", e);
            value = null;
        }
        return value;
    }

    @Override
    public void dispose() {
        // Only drops the reference to the globals; getLuaGlobals returns null afterward.
        luaGlobals = null;
    }

    public LuaValue execute(String text) {
        LuaValue chunk = compile(text);
        return chunk != null ? chunk.call() : null;
    }

    public Globals getLuaGlobals()
    {
        return luaGlobals;
    }

    public LuaValue require(String moduleName)
    {
        // Wraps the name in a tiny chunk, e.g. "return require('ui.menu')", so the call goes
        // through the installed ScriptRequire and its cache.
        LuaValue chunk = compile(JText.append("return require('", moduleName, "')"));
        LuaValue result;
        if (chunk != null)
        {
            try
            {
                result = chunk.call();
            }
            catch (LuaError e)
            {
                // Unlike execute, errors raised while running the module are logged and give null.
                JLogger.error("Lua require error", e);
                result = null;
            }
        }
        else
        {
            result = null;
        }
        return result;
    }

}
