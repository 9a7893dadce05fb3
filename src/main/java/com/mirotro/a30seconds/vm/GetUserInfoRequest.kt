package com.mirotro.a30seconds.vm
