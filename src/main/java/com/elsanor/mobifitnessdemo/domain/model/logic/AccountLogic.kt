/*
 * Empty interface; presenters take an instance of it in their constructor.
 */
package com.elsanor.mobifitnessdemo.domain.model.logic

interface AccountLogic
