// Stand-in for the JSON reader over a parsed tree bundled in the Millennial Media SDK: the tree is
// an object's entries, and o() turns the name of the next entry into a value to be read.
package com.millennialmedia.a.a.b.a;

import com.millennialmedia.a.a.d.a;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.Map;

public final class g extends a {
    /** What is still to be read, the next on top. */
    public final Deque<Object> stack = new ArrayDeque<>();

    public g(Map<String, ?> object) {
        super(new StringReader(""));
        stack.push(object.entrySet().iterator());
    }

    /** Pushes the next entry's value, then its name, so that the name is read next as a value. */
    @SuppressWarnings("unchecked")
    public void o() {
        Map.Entry<String, ?> entry = ((Iterator<Map.Entry<String, ?>>) stack.peek()).next();
        stack.push(entry.getValue());
        stack.push(entry.getKey());
    }
}
