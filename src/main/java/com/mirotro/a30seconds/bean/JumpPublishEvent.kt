/*
 * Declares an empty class whose instances hold no state at all.
 */
package com.mirotro.a30seconds.bean

class JumpPublishEvent{
}
