/*
 * Lua require replacement that maps a dotted module name to a .lua file under a path prefix, runs
 * it once and caches its return value for this instance.
 */
package com.s.m.future.scripting;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.s.m.future.text.JText;

import java.util.HashMap;
import java.util.Map;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.OneArgFunction;

class ScriptRequire extends OneArgFunction {

    private final FileHandleResolver resolver;
    private final String pathPrefix;
    private final Globals globals;

    /**
     * Maps a module name to its result; while a module is still running, its entry holds a
     * userdata wrapping null as an in-progress marker.
     */
    private Map<String, LuaValue> loaded;

    public ScriptRequire(FileHandleResolver resolver, String pathPrefix, Globals globals) {
        this.resolver = resolver;
        this.pathPrefix = pathPrefix;
        this.globals = globals;
        this.loaded = new HashMap<String, LuaValue>();
    }

    @Override
    public LuaValue call(LuaValue arg) {
        String module = arg.checkjstring();
        LuaValue result = loaded.get(module);
        if (result == null) {
            // For example, prefix "scripts/" and module "ui.menu" resolve "scripts/ui/menu.lua".
            FileHandle file = resolver.resolve(JText.append(pathPrefix, module.replace('.', '/'), ".lua"));
            LuaValue chunk = globals.loadString(file.readString(), module);
            // prevent for loop loading
            loaded.put(module, LuaValue.userdataOf(null));
            // call LUA chunk code, executing it
            try {
                result = chunk.call();
            } catch (RuntimeException e) {
                // Drops the marker so a later require of the same module can try again.
                loaded.remove(module);
                throw e;
            }
            loaded.put(module, result);
        } else if (result.isuserdata() && result.checkuserdata() == null) {
            throw new RuntimeException("Lua script loop require is not allowed");
        }
        return result;
    }
}
