/*
 * Wraps a PrintWriter as an Android Printer and puts an indent string at the start of each output
 * line. print sends its text to write, which splits the text at newline characters.
 * maybeWriteIndent writes the cached indent only when a new line has begun.
 */
package com.google.android.clockwork.common.io;

import android.util.Printer;

import java.io.PrintWriter;

public final class IndentingPrintWriter implements Printer {
    private char[] currentIndent;
    /**
     * This flag starts false, so the first line written is never indented, and only lines that
     * follow a newline get an indent.
     */
    private boolean emptyLine;
    private StringBuilder indentBuilder;
    private String singleIndent;
    private PrintWriter writer;

    public IndentingPrintWriter(PrintWriter writer, String singleIndent) {
        this.writer = writer;
        this.singleIndent = singleIndent;
        this.indentBuilder = new StringBuilder();
    }

    @Override
    public void println(String s) {
        print(s);
        print("\n");
    }

    public void print(String str) {
        if (str == null) {
            str = "null";
        }
        // A null string is printed as the text "null" instead of throwing.
        write(str, 0, str.length());
    }

    public int getIndentationLevel() {
        return this.indentBuilder.length() / this.singleIndent.length();
    }

    // Writes the text line by line, indenting each line that starts after a newline.
    private void write(String str, int offset, int count) {
        int end = offset + count;
        int lineStart = offset;
        while (offset < end) {
            int next = offset + 1;
            if (str.charAt(offset) == '\n') {
                maybeWriteIndent();
                this.writer.write(str, lineStart, next - lineStart);
                this.emptyLine = true;
                lineStart = next;
            }
            offset = next;
        }
        if (lineStart != offset) {
            maybeWriteIndent();
            this.writer.write(str, lineStart, offset - lineStart);
        }
    }

    private void maybeWriteIndent() {
        if (this.emptyLine) {
            this.emptyLine = false;
            if (this.indentBuilder.length() != 0) {
                if (this.currentIndent == null) {
                    // The indent is turned into a char array once and reused until currentIndent
                    // is cleared.
                    this.currentIndent = this.indentBuilder.toString().toCharArray();
                }
                this.writer.write(this.currentIndent, 0, this.currentIndent.length);
            }
        }
    }
}
