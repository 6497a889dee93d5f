package com.obrolor.view.bean;

//各种控制静态变量
public class Contral {
    //星座
    public static String star;
    //网络请求拿到的数据
    public static String shuju;
}
