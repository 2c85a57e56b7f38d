// Stand-in for the JSON reader bundled in the Millennial Media SDK, with only what
// com.millennialmedia.a.a.d.b calls: it peeks the code of the next token of its JSON text. A
// string or bare word followed by ':' is a name: 12 single-quoted, 13 double-quoted, 14 unquoted;
// as a value the same kinds are 8, 9 and 10.
package com.millennialmedia.a.a.d;

import java.io.IOException;
import java.io.Reader;

public class a {
    private static final String[] KINDS = {"", "BEGIN_OBJECT", "END_OBJECT", "BEGIN_ARRAY", "END_ARRAY",
        "BOOLEAN", "BOOLEAN", "NULL", "STRING", "STRING", "STRING", "NUMBER", "NAME", "NAME", "NAME",
        "END_DOCUMENT"};

    /** The peeked token's code; 0 while none is cached. */
    int i;
    private final Reader in;
    private String text;
    private int pos;
    private int line = 1;
    private int lineStart;

    public a(Reader in) {
        this.in = in;
    }

    /** Peeks the next token's code and caches it. */
    static int access$700(a reader) throws IOException {
        reader.i = reader.peekCode();
        return reader.i;
    }

    /** The line of the next token. */
    static int access$800(a reader) {
        return reader.line;
    }

    /** The kind of the next token, for messages. */
    String f() throws IOException {
        return KINDS[i != 0 ? i : access$700(this)];
    }

    /** The column of the next token. */
    int t() {
        return pos - lineStart + 1;
    }

    private int peekCode() throws IOException {
        if (text == null) {
            StringBuilder all = new StringBuilder();
            char[] buffer = new char[1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                all.append(buffer, 0, n);
            }
            text = all.toString();
        }
        pos = skipSeparators(pos);
        if (pos >= text.length()) {
            return 15;
        }
        char c = text.charAt(pos);
        switch (c) {
            case '{': return 1;
            case '}': return 2;
            case '[': return 3;
            case ']': return 4;
            case '"':
            case '\'':
                int close = pos + 1;
                while (close < text.length() && text.charAt(close) != c) {
                    close += text.charAt(close) == '\\' ? 2 : 1;
                }
                boolean quotedName = isNameEnd(close + 1);
                return c == '"' ? (quotedName ? 13 : 9) : (quotedName ? 12 : 8);
            default:
                int end = pos;
                while (end < text.length() && " \t\r\n,:{}[]".indexOf(text.charAt(end)) < 0) {
                    end++;
                }
                String word = text.substring(pos, end);
                if (isNameEnd(end)) {
                    return 14;
                }
                if (word.equals("true")) {
                    return 5;
                }
                if (word.equals("false")) {
                    return 6;
                }
                if (word.equals("null")) {
                    return 7;
                }
                return word.matches("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?") ? 11 : 10;
        }
    }

    /** Whether a ':' follows at index from, after white space: the token before is a name. */
    private boolean isNameEnd(int from) {
        while (from < text.length() && Character.isWhitespace(text.charAt(from))) {
            from++;
        }
        return from < text.length() && text.charAt(from) == ':';
    }

    /** Skips white space, commas and colons from index from, counting lines. */
    private int skipSeparators(int from) {
        while (from < text.length() && " \t\r\n,:".indexOf(text.charAt(from)) >= 0) {
            if (text.charAt(from) == '\n') {
                line++;
                lineStart = from + 1;
            }
            from++;
        }
        return from;
    }
}
