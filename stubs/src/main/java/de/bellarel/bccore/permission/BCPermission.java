// Replacement of the maker's bcCore library, written from its callers: a permission node.
package de.bellarel.bccore.permission;

public interface BCPermission {
	String getFullPermissionString();
}
