package com.melnerio.ui;

//This program will use this class to trigger DataBinding.

public class DataBindingTriggerClass {
}
