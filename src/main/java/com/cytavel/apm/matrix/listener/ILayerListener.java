package com.cytavel.apm.matrix.listener;

import com.cytavel.apm.matrix.bean.HBLayerInfo;

@Deprecated
public interface ILayerListener {

  void viewDidLoad(HBLayerInfo layerInfo);
}
