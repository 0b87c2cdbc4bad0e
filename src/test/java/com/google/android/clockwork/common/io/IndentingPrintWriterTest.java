/*
 * Checks that IndentingPrintWriter passes text through unchanged at indentation level 0. print and
 * println join as written, an embedded newline is kept, a null prints as "null", and the level
 * stays 0.
 */
package com.google.android.clockwork.common.io;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.PrintWriter;
import java.io.StringWriter;

public class IndentingPrintWriterTest {
    @Test
    public void printsLinesThroughTheWriter() {
        StringWriter out = new StringWriter();
        IndentingPrintWriter writer = new IndentingPrintWriter(new PrintWriter(out), "  ");
        writer.print("a");
        writer.println("b\nc");
        writer.print(null);
        assertEquals("ab\nc\nnull", out.toString());
        assertEquals(0, writer.getIndentationLevel());
    }
}
