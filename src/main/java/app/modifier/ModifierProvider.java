/*
 * Extends k_2 with one method that takes f0_2, m0_2 and a Kotlin continuation, and returns Object.
 */
package app.modifier;

import C.m0_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import u0.f0_2;
import u0.k_2;

public interface ModifierProvider extends k_2 {
    Object provideValue(f0_2 coordinates, m0_2 bounds, ContinuationImpl continuation);
}
