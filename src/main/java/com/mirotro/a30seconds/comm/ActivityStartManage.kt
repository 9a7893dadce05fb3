package com.mirotro.a30seconds.comm
