// Stand-in for the JSON reader access bundled in the Millennial Media SDK: turns a peeked name into
// a value.
package com.millennialmedia.a.a.b;

import com.millennialmedia.a.a.d.a;

import java.io.IOException;

public abstract class u {
    public abstract void a(a reader) throws IOException;
}
