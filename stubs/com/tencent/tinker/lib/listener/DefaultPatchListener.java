// Stand-in for Tinker (hot fix, not served): a type Bugly's Tinker glue names; no patch is ever applied.
package com.tencent.tinker.lib.listener;

public class DefaultPatchListener implements PatchListener { }
