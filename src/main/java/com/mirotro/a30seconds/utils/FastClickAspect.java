/*
 * Wraps every execution of any View.OnClickListener.onClick and runs the original only when
 * FastClickCheckUtil reports no accepted click on that view within the last 1000 ms. Otherwise the
 * click is silently dropped.
 */
package com.mirotro.a30seconds.utils;

import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FastClickAspect {
    private long delayTime = 1000L;

    @Pointcut("execution(* android.view.View.OnClickListener.onClick(..))")
    public void methodViewOnClick() {

    }
    //声明需要AOP的方法
    @Around("methodViewOnClick()")
    public void aroundViewOnClick(ProceedingJoinPoint joinPoint) throws Throwable {
        // The first onClick argument is the clicked view.
        View view = (View) joinPoint.getArgs()[0];
        if (!FastClickCheckUtil.isFastClick(view,delayTime)) {
            joinPoint.proceed();
        }
    }
}
