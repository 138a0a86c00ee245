package com.velmelin.map.mapview.route;

/**
 * 路线节点（起点、终点、途经点）；地图实现返回自己的节点类型
 */
public interface ABRouteNode {
}
