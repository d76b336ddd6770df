// Replacement of the maker's bcCore library, written from its callers: a text of the language file.
package de.bellarel.bccore.message;

public interface BCMessage {
	/** The key of the text in the language file. */
	String getId();
}
