package com.b.a;

/**
 * Stand-in for the obfuscated animator of nineoldandroids (see {@link g}).
 */
public abstract class a_2 {

    /**
     * Stand-in for the animator listener: a start, b end, c cancel, d repeat.
     */
    public interface a_3 {
        void a(a_2 animator);

        void b(a_2 animator);

        void c(a_2 animator);

        void d(a_2 animator);
    }
}
