package com.dalvavan.customerView.supply;

public class ProcessFilterEntity {
}
