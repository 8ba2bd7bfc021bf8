/*
 * Static string helpers: append builds a new string from its arguments, the Tmp variants reuse one
 * shared builder, and niceFloat rounds to a number of decimal places.
 */
package com.s.m.future.text;

import com.badlogic.gdx.utils.StringBuilder;

public final class JText
{

    /**
     * Shared by builderTmp and appendTmp; each call clears it, so a builder returned by builderTmp
     * is only valid until the next such call.
     */
    private static final StringBuilder localBuilder = new StringBuilder(128);

    private JText()
    {
        // do nothing
    }

    public static String append(Object... datas)
    {
        return builder(datas).toString();
    }

    public static String appendTmp(Object... datas)
    {
        return builderTmp(datas).toString();
    }

    private static StringBuilder build(StringBuilder builder, Object[] datas)
    {
        builder.setLength(0);
        for (Object obj : datas)
        {
            // Integer and Float are unboxed so the builder's int and float overloads are picked
            // instead of the Object one.
            if (obj instanceof Integer)
            {
                builder.append((Integer) obj);
            }
            else if (obj instanceof Float)
            {
                builder.append((Float) obj);
            }
            else
            {
                builder.append(obj);
            }
        }
        return builder;
    }

    public static StringBuilder builder(Object... datas)
    {
        StringBuilder builder = new StringBuilder();
        build(builder, datas);
        return builder;
    }

    public static StringBuilder builderTmp(Object... datas)
    {
        build(localBuilder, datas);
        return localBuilder;
    }

    public static float niceFloat(float f)
    {
        return niceFloat(f, 2);
    }

    public static float niceFloat(float f, int digits)
    {
        // precision becomes 10^digits; niceFloat(3.14159f) rounds 314.159 to 314, giving 3.14.
        // Zero or negative digits leave it at 1, which rounds to a whole number.
        float precision = 1;
        for (int i = 0; i < digits; i++)
        {
            precision *= 10;
        }
        return (float) (Math.round(f * precision)) / precision;
    }

}
