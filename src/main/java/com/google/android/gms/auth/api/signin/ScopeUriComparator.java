/*
 * Compares by getScopeUri alone, so scopes with equal URIs sort as equal; a null scope or URI
 * throws NullPointerException.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Orders scopes by URI using String.compareTo, which is case-sensitive.
 */
final class ScopeUriComparator implements Comparator<Scope> {
  @Override
  public int compare(Scope first, Scope second) {
    return first.getScopeUri().compareTo(second.getScopeUri());
  }
}
