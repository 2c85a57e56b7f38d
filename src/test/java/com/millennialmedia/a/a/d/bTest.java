/*
 * Tests that b.a takes a reader whose next token is a name and turns that name into a value of the
 * same kind. When a code is already cached, b.a uses it instead of peeking again. With the stub
 * reader a, names peek as 12, 13 and 14 and values as 8, 9 and 10, so the expected numbers are the
 * promoted codes.
 */
package com.millennialmedia.a.a.d;

import com.millennialmedia.a.a.b.a.g;

import org.junit.Test;

import java.io.IOException;
import java.io.StringReader;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class bTest {
    private static int promoted(String json) throws IOException {
        a reader = new a(new StringReader(json));
        new b().a(reader);
        return reader.i;
    }

    @Test
    public void aPeekedNameBecomesTheValueOfItsKind() throws IOException {
        // A single-quoted name (12) becomes 8, a double-quoted one (13) becomes 9, and an unquoted
        // one (14) becomes 10.
        assertEquals(8, promoted("'name': 1"));
        assertEquals(9, promoted(" \"name\" : true"));
        assertEquals(10, promoted("name:[1]"));
        a cached = new a(new StringReader("[]"));
        // The cached 13 wins over the "[" that the text would peek as 3.
        cached.i = 13;
        new b().a(cached);
        assertEquals(9, cached.i);
    }

    @Test
    public void aTreeReaderPromotesThroughItsOwnPath() throws IOException {
        g tree = new g(Collections.singletonMap("size", 3));
        // For a tree reader the name is pushed as a value above its own value, so "size" pops
        // before 3.
        new b().a(tree);
        assertEquals("size", tree.stack.pop());
        assertEquals(3, tree.stack.pop());
    }

    @Test
    public void anyOtherTokenFailsWithTheReadersPosition() throws IOException {
        a reader = new a(new StringReader("\n\n  \"value\", 2"));
        try {
            new b().a(reader);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Expected a name but was STRING  at line 3 column 3", e.getMessage());
        }
        // The failed call leaves the peeked code cached.
        assertEquals(9, reader.i);
    }
}
